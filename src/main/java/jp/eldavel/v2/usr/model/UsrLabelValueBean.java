package jp.eldavel.v2.usr.model;

import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] ユーザの選択肢(label:氏名 value:ユーザSID)
 * <br>[解  説]
 * <br>[備  考]
 */
public class UsrLabelValueBean extends LabelValueBean {

    /**
     * コンストラクタ
     * @param label 氏名
     * @param value ユーザSID
     */
    public UsrLabelValueBean(String label, String value) {
        super(label, value);
    }
}
