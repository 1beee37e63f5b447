package jp.eldavel.v3.mbh.wml040kn;

import jp.eldavel.v3.mbh.wml040.MbhWml040Form;

/**
 * <br>[機  能] モバイル WEBメール 送信確認画面のフォーム
 * <br>[解  説] 送信画面の入力値をそのまま引き継ぐ
 * <br>[備  考]
 */
public class MbhWml040knForm extends MbhWml040Form {
}
