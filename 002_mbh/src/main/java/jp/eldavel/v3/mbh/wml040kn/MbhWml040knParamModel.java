package jp.eldavel.v3.mbh.wml040kn;

import jp.eldavel.v3.mbh.wml040.MbhWml040ParamModel;

/**
 * <br>[機  能] モバイル WEBメール 送信確認画面のパラメータ情報
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhWml040knParamModel extends MbhWml040ParamModel {
}
