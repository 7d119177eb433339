// Stand-in for the Sigmob SDK error codes the in-tree loader names.
package com.norrotra.sdk.common.models;

public enum SigmobError {
    ERROR_SIGMOB_INFORMATION_LOSE
}
