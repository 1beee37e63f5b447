package jp.eldavel.v2.sch.model;

/**
 * <br>[機  能] スケジュールのラベルと値のモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class SchLabelValueModel {
}
