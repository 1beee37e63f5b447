package jp.eldavel.v3.mbh.sml;

import jp.eldavel.v3.mbh.AbstractMobileHtmlAction;

/**
 * <br>[機  能] モバイル ショートメール画面アクションの基底クラス
 * <br>[解  説]
 * <br>[備  考]
 */
public abstract class AbstractMobileHtmlSmlAction extends AbstractMobileHtmlAction {
}
