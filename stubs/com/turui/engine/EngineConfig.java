// Stand-in for the Turui OCR camera settings: keeps the values it is given.
package com.turui.engine;

import com.idcard.TRECAPIImpl;
import com.idcard.TengineID;

import java.io.Serializable;

public class EngineConfig implements Serializable {
    private final TRECAPIImpl engine;
    private final TengineID engineID;
    private EngingModeType engingModeType = EngingModeType.TAKE;
    private boolean showModeChange;
    private boolean saveToData;
    private int resultCode;
    private boolean mattingOfIdcard;
    private boolean checkCopyOfIdcard;
    private boolean decodeInRectOfTakeMode;

    public EngineConfig(TRECAPIImpl engine, TengineID engineID) {
        this.engine = engine;
        this.engineID = engineID;
    }

    public EngingModeType getEngingModeType() {
        return engingModeType;
    }

    public void setEngingModeType(EngingModeType engingModeType) {
        this.engingModeType = engingModeType;
    }

    public void setShowModeChange(boolean showModeChange) {
        this.showModeChange = showModeChange;
    }

    public void setSaveToData(boolean saveToData) {
        this.saveToData = saveToData;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setbMattingOfIdcard(boolean mattingOfIdcard) {
        this.mattingOfIdcard = mattingOfIdcard;
    }

    public void setCheckCopyOfIdcard(boolean checkCopyOfIdcard) {
        this.checkCopyOfIdcard = checkCopyOfIdcard;
    }

    public void setDecodeInRectOfTakeMode(boolean decodeInRectOfTakeMode) {
        this.decodeInRectOfTakeMode = decodeInRectOfTakeMode;
    }

    public enum EngingModeType {
        TAKE, SCAN
    }
}
