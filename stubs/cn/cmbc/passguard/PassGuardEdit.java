// Stand-in for the CMBC PassGuard bank keyboard field: a plain EditText; outputs are the typed text, setters store.
package cn.cmbc.passguard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cfca.mobile.sipcryptor.CodeException;

/**
 * initPassGuardKeyBoard has an empty body, so no keyboard or encryption is set up; every setter
 * only stores its value, including the key, public key and regexes, and inputEqualsWith compares
 * the raw text and never throws CodeException.
 */
public class PassGuardEdit extends EditText {
    private boolean watchOutside;
    private boolean showPassword;
    private boolean symbolKeyboardDisplay;
    private boolean encrypt;
    private boolean buttonPress;
    private int maxLength;
    private String inputRegex;
    private String matchRegex;
    private boolean numberPad;
    private String cipherKey;
    private int publicKeyType;
    private String publicKey;
    private String signature;

    public PassGuardEdit(Context context) {
        super(context);
    }

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWatchOutside(boolean watchOutside) {
        this.watchOutside = watchOutside;
    }

    public void setShowPassword(boolean showPassword) {
        this.showPassword = showPassword;
    }

    public void setSymbolKeyboardDisplay(boolean symbolKeyboardDisplay) {
        this.symbolKeyboardDisplay = symbolKeyboardDisplay;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setButtonPress(boolean buttonPress) {
        this.buttonPress = buttonPress;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setInputRegex(String inputRegex) {
        this.inputRegex = inputRegex;
    }

    public void setMatchRegex(String matchRegex) {
        this.matchRegex = matchRegex;
    }

    public void useNumberPad(boolean numberPad) {
        this.numberPad = numberPad;
    }

    public void setCipherKey(String cipherKey) {
        this.cipherKey = cipherKey;
    }

    public void setPublicKey(int type, String publicKey, String signature) {
        this.publicKeyType = type;
        this.publicKey = publicKey;
        this.signature = signature;
    }

    public void initPassGuardKeyBoard() {
    }

    public String getOutput1() {
        return getText().toString();
    }

    public int getOutput3() {
        return getText().length();
    }

    public boolean inputEqualsWith(PassGuardEdit other) throws CodeException {
        return getOutput1().equals(other.getOutput1());
    }
}
