package jp.eldavel.v2.cmn.model;

/**
 * <br>[機  能] リマインダー通知の編集モード
 * <br>[解  説]
 * <br>[備  考]
 */
public enum SchEnumRemindMode {
}
