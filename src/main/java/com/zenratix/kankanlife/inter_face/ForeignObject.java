/*
 * Callback that receives a whole TestHe response object, unchecked.
 */
package com.zenratix.kankanlife.inter_face;

import com.zenratix.kankanlife.mine.TestHe;

public interface ForeignObject {
    void getForeignObject(TestHe test);
}
