package jp.eldavel.v2.usr.model;

import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] ユーザのラベルと値
 * <br>[解  説]
 * <br>[備  考]
 */
public class UsrLabelValueBean extends LabelValueBean {
}
