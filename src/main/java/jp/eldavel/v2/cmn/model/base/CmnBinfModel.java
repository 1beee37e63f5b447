package jp.eldavel.v2.cmn.model.base;

/**
 * <br>[機  能] バイナリ情報(CMN_BINF)のモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class CmnBinfModel {
}
