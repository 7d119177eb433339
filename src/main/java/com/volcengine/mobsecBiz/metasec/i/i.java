/*
 * Subclass of pgla with a protected constructor and four methods whose bodies are empty, so
 * calling them does nothing.
 */
package com.volcengine.mobsecBiz.metasec.i;

import com.volcengine.mobsecBiz.matrix.pgla;

public class i extends pgla {
    protected i() {
    }

    private static final void Bill() {
    }

    public strictfp void Francies() {
    }

    public static final void Louis() {
    }

    public static final void Zeoy() {
    }
}
