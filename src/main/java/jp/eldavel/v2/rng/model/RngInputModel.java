package jp.eldavel.v2.rng.model;

import java.util.ArrayList;
import java.util.List;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.eldavel.v2.cmn.model.RequestModel;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

/**
 * <br>[機  能] 稟議の入力項目(画面の入力値)
 * <br>[解  説] 項目ごとに項目名・種別・必須・値を同じ順序の配列で保持する
 * <br>[備  考] 画面では rng040input.title などの同名のパラメータを項目の数だけ送る
 */
public class RngInputModel {

    /** 値の最大文字数 */
    public static final int MAXLEN_VALUE = 1000;

    /** 項目名 */
    private String[] title__ = new String[0];
    /** 種別 */
    private String[] type__ = new String[0];
    /** 必須 */
    private String[] require__ = new String[0];
    /** 値 */
    private String[] value__ = new String[0];

    /**
     * <br>[機  能] 入力項目の一覧から値を設定する
     * <br>[解  説]
     * <br>[備  考]
     * @param items 入力項目
     */
    public void loadItems(List<RngInputItemModel> items) {
        int size = items.size();
        title__ = new String[size];
        type__ = new String[size];
        require__ = new String[size];
        value__ = new String[size];
        for (int i = 0; i < size; i++) {
            RngInputItemModel item = items.get(i);
            title__[i] = item.getRiiTitle();
            type__[i] = String.valueOf(item.getRiiType());
            require__[i] = String.valueOf(item.getRiiRequire());
            value__[i] = item.getRiiValue();
        }
    }

    /**
     * <br>[機  能] 入力項目の一覧を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return 入力項目
     */
    public List<RngInputItemModel> toItemList() {
        List<RngInputItemModel> ret = new ArrayList<RngInputItemModel>();
        for (int i = 0; i < title__.length; i++) {
            RngInputItemModel item = new RngInputItemModel();
            item.setRiiSort(i);
            item.setRiiTitle(title__[i]);
            item.setRiiType(__getInt(type__, i));
            item.setRiiRequire(__getInt(require__, i));
            item.setRiiValue(i < value__.length ? value__[i] : null);
            ret.add(item);
        }
        return ret;
    }

    /**
     * <br>[機  能] この画面で入力できない種別の項目がないかを確認する
     * <br>[解  説] 1行テキスト・複数行テキスト以外の項目ごとにエラーを返す
     * <br>[備  考]
     * @param reqMdl リクエスト情報
     * @return エラー
     */
    public ActionErrors chkUnuseableInput(RequestModel reqMdl) {
        ActionErrors errors = new ActionErrors();
        for (RngInputItemModel item : toItemList()) {
            if (item.getRiiType() != 0 && item.getRiiType() != 1) {
                errors.add("rng040input", new ActionMessage(
                        "error.rng.input.unuseable", item.getRiiTitle()));
            }
        }
        return errors;
    }

    /**
     * <br>[機  能] 入力値をチェックする
     * <br>[解  説] 最大文字数、申請時は必須項目
     * <br>[備  考]
     * @param errors エラー
     * @param apply true:申請時
     */
    public void validate(ActionErrors errors, boolean apply) {
        for (RngInputItemModel item : toItemList()) {
            String value = item.getRiiValue();
            if (apply && item.getRiiRequire() == 1 && StringUtil.isNullZeroStringSpace(value)) {
                errors.add("rng040input", new ActionMessage(
                        "error.input.required.text", item.getRiiTitle()));
            } else if (value != null && value.length() > MAXLEN_VALUE) {
                errors.add("rng040input", new ActionMessage(
                        "error.input.length.text", item.getRiiTitle(), MAXLEN_VALUE));
            }
        }
    }

    /**
     * <br>[機  能] 配列の値を数値で取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param values 配列
     * @param i 位置
     * @return 数値 取得できない場合は0
     */
    private static int __getInt(String[] values, int i) {
        return i < values.length ? NullDefault.getInt(values[i], 0) : 0;
    }

    /**
     * @return title
     */
    public String[] getTitle() {
        return title__;
    }
    /**
     * @param title title
     */
    public void setTitle(String[] title) {
        title__ = title;
    }
    /**
     * @return type
     */
    public String[] getType() {
        return type__;
    }
    /**
     * @param type type
     */
    public void setType(String[] type) {
        type__ = type;
    }
    /**
     * @return require
     */
    public String[] getRequire() {
        return require__;
    }
    /**
     * @param require require
     */
    public void setRequire(String[] require) {
        require__ = require;
    }
    /**
     * @return value
     */
    public String[] getValue() {
        return value__;
    }
    /**
     * @param value value
     */
    public void setValue(String[] value) {
        value__ = value;
    }
}
