package jp.eldavel.v2.rsv.model.other;

import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] コンボ表示用のラベルと値
 * <br>[解  説]
 * <br>[備  考]
 */
public class ExtendedLabelValueModel extends LabelValueBean {

    /**
     * コンストラクタ
     * @param label ラベル
     * @param value 値
     */
    public ExtendedLabelValueModel(String label, String value) {
        super(label, value);
    }
}
