package jp.eldavel.v2.rsv.model;

/**
 * <br>[機  能] 施設情報のモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class RsvSisDataModel {
}
