package jp.eldavel.v3.mbh;

import jp.co.sjts.util.struts.AbstractForm;

/**
 * <br>[機  能] モバイル画面フォームの基底クラス
 * <br>[解  説]
 * <br>[備  考]
 */
public abstract class AbstractMobileForm extends AbstractForm {

    /** 端末種別 0:携帯 1:スマートフォン */
    private int mobileType__ = 0;

    /**
     * @return mobileType
     */
    public int getMobileType() {
        return mobileType__;
    }

    /**
     * @param mobileType mobileType
     */
    public void setMobileType(int mobileType) {
        mobileType__ = mobileType;
    }
}
