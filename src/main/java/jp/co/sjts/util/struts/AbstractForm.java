package jp.co.sjts.util.struts;

import org.apache.struts.action.ActionForm;

/**
 * <br>[機  能] アクションフォームの基底クラス
 * <br>[解  説]
 * <br>[備  考]
 */
public abstract class AbstractForm extends ActionForm {
}
