// Stand-in for the Volcengine mobsec base class that the in-tree metasec class extends.
package com.volcengine.mobsecBiz.matrix;

public class pgla {
    protected pgla() {
    }
}
