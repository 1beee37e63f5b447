package jp.eldavel.v2.sch.sch040.model;

/**
 * <br>[機  能] 会社情報のモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class Sch040CompanyModel {
}
