// Stand-in for the CFCA sip cryptor error thrown by the bank keyboard's comparison.
package com.cfca.mobile.sipcryptor;

public class CodeException extends Exception {
    public CodeException(String message) {
        super(message);
    }
}
