package jp.eldavel.v3.mbh.sch040;

import java.util.ArrayList;
import java.util.List;

import jp.eldavel.v2.cmn.dao.GroupModel;
import jp.eldavel.v2.cmn.model.SchEnumRemindMode;
import jp.eldavel.v2.cmn.model.base.CmnBinfModel;
import jp.eldavel.v2.cmn.model.base.CmnUsrmInfModel;
import jp.eldavel.v2.rsv.model.RsvSisDataModel;
import jp.eldavel.v2.sch.model.SchLabelValueModel;
import jp.eldavel.v2.sch.sch040.model.Sch040AttendModel;
import jp.eldavel.v2.sch.sch040.model.Sch040CompanyModel;
import jp.eldavel.v2.usr.model.UsrLabelValueBean;
import jp.eldavel.v3.mbh.sch030.MbhSch030ParamModel;

import org.apache.struts.upload.FormFile;
import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] スケジュール登録・修正画面のフォームクラス
 * <br>[解  説]
 * <br>[備  考]
 *
 */
public class MbhSch040ParamModel extends MbhSch030ParamModel {
    /** アドレスプラグインのパラメータ */
    public static final String PARAM_SELECTADR  = "sch040Usr_";
    /** 施設予約プラグインのパラメータ */
    public static final String PARAM_RSV_SELECTADR  = "sch040Rsv_";

    /** 新規・修正対象データが存在するかどうか　true:存在する false:存在しない*/
    private boolean sch040DataFlg__ = false;

    /** 登録修正区分  0 : 新規スケジュール,   1 : スケジュール修正 */
    private int schEditKbn__ = 0;
    /** 施設予約利用可能か判別するための変数 0:無料版,有料版でアカウント登録あり,1:有料版でアカウント登録なし */
    private int reservePluginKbn__;
    /** アドレス帳利用可能か判別するための変数 0:無料版,有料版でアカウント登録あり,1:有料版でアカウント登録なし */
    private int addressPluginKbn__;
    /** 全文検索利用可能か判別するための変数 0:無料版,有料版でアカウント登録あり,1:有料版でアカウント登録なし */
    private int searchPluginKbn__;
    /** 個人・施設表示モード 0 : 個人表示,   1 : 施設表示 */
    private int sch040DispMod__ = 0;
    /** ユーザ名*/
    private UsrLabelValueBean sch040UsrName__ = null;
    /** 有効・無効ユーザフラグ */
    private int sch040UsrUkoFlg__ = 0;
    /** 追加日時を表示するときの名前*/
    private UsrLabelValueBean sch040AddUsrName__ = null;
    /** 追加ユーザ所属区分*/
    private String sch040AddUsrJkbn__ = null;
    /** スケジュール追加日時*/
    private String sch040AddDate__ = null;
    /** 背景色*/
    private String sch040Bgcolor__ = null;
    /** 施設予約の場合の背景色*/
    private String sch040BgcolorText__ = null;
    /** タイトル*/
    private String sch040Title__ = null;
    /** スケジュール*/
    private String sch040Value__ = null;
    /** 備考*/
    private String sch040Biko__ = null;
    /** 公開*/
    private String sch040Public__ = null;
    /** 開始日時年*/
    private String sch040FrYear__ = null;
    /** 開始日時月*/
    private String sch040FrMonth__ = null;
    /** 開始日時日*/
    private String sch040FrDay__ = null;
    /** 開始スケジュールの日時*/
    private String sch040FrDate__ = null;
    /** 開始日時時*/
    private String sch040FrHour__ = null;
    /** 開始日時分*/
    private String sch040FrMin__ = null;
    /** 終了日時年*/
    private String sch040ToYear__ = null;
    /** 終了日時月*/
    private String sch040ToMonth__ = null;
    /** 終了日時日*/
    private String sch040ToDay__ = null;
    /** 終了スケジュールの日時*/
    private String sch040ToDate__ = null;
    /** 終了日時時*/
    private String sch040ToHour__ = null;
    /** 終了日時分*/
    private String sch040ToMin__ = null;
    /** スケジュールグループ名*/
    private String sch040GroupSid__ = null;
    /** 右サイドバーで選択しているユーザ*/
    private String[] sv_users__ = null;
    /** 右サイドバーで選択している施設*/
    private String[] users_r__ = null;
    /** 開始日時年*/
    private ArrayList<LabelValueBean> sch040YearLavel__ = null;
    /** 開始日時月*/
    private ArrayList<LabelValueBean> sch040MonthLavel__ = null;
    /** 開始日時日*/
    private ArrayList<LabelValueBean> sch040DayLavel__ = null;
    /** 開始日時時*/
    private ArrayList<LabelValueBean> sch040HourLavel__ = null;
    /** 開始日時分*/
    private ArrayList<LabelValueBean> sch040MinuteLavel__ = null;
    /** 編集権限*/
    private ArrayList<LabelValueBean> sch040EditLavel__ = null;
    /** 公開区分*/
    private ArrayList<LabelValueBean> sch040PublicLavel__ = null;
    /** スケジュールグループ*/
    private List<SchLabelValueModel> sch040GroupLavel__ = null;
    /** ユーザ選択にて所属グループ各ユーザのラベル*/
    private ArrayList<CmnUsrmInfModel> sch040BelongLavel__ = null;
    /** ユーザ選択にて選択済みのラベル*/
    private ArrayList<CmnUsrmInfModel> sch040SelectUsrLavel__ = null;
    /** 追加日時を表示するときのユーザ名*/
    private ArrayList<CmnUsrmInfModel> sch040AddedUsrLavel__ = null;
    /** rgb別ラベル*/
    private ArrayList<String> sch040ColorMsgList__ = null;
    /** リマインダー ユーザコンボボックス */
    private ArrayList<LabelValueBean> sch040ReminderUserCombo__ = null;
    /** リマインダー グループコンボボックス */
    private ArrayList<LabelValueBean> sch040ReminderGroupCombo__ = null;
    /** リマインダー 登録対象コンボボックス */
    private ArrayList<LabelValueBean> sch040ReminderTargetCombo__ = null;
    /** 追加された公開ユーザ*/
    private String sch040AddedUsrId__ = null;
    /** 削除された公開ユーザ*/
    private String sch040DelUsrId__ = null;
    /** グループ : 0,  公開区分 : 1 (カラー判別用のフラグ)*/
    private int sch040colorKbn__ = 0;
    /** リマインダー ユーザ*/
    private String sch040ReminderUser__ = null;
    /** リマインダー グループ*/
    private String sch040ReminderGroup__ = null;
    /** リマインダー 登録対象*/
    private String sch040ReminderTarget__ = null;
    /** リマインダー ユーザ*/
    private String sch040ReminderUserText__ = null;
    /** リマインダー グループ*/
    private String sch040ReminderGroupText__ = null;
    /** リマインダー 登録対象*/
    private String sch040ReminderTargetText__ = null;
    /** リマインダー 編集モード*/
    private SchEnumRemindMode sch040ReminderEditMode__;
    // 以下 一時一時保存用のデータ
    /** 週表示の日付*/
    private String schWeekDate__;
    /** 個人スケジュール表示画面の日付*/
    private String schDailyDate__;
    /** 社内設備一括登録*/
    private String sch040BatchRef__ = "1";
    /** 編集設定*/
    private String sch040Edit__ = null;
    /** 編集権限の内容*/
    private String sch040EditText__ = null;
    /** スケジュール時間区分*/
    private String sch040TimeKbn__ = String.valueOf(0);
    // 以下 拡張繰り返しスケジュール登録用データ
    /** 繰り返しID*/
    private String sch041ExtSid__ = null;
    /** 曜日繰り返し*/
    private String sch041ExtKbn__ = null;
    /** 繰り返し曜日 */
    private String[] sch041Dweek__ = null;
    /** 月初から数えて*/
    private String sch041Week__ = null;
    /** 毎月の日付*/
    private String sch041Day__ = null;
    /** スケジュール時間区分*/
    private String sch041TranKbn__ = null;
    /** 開始日時年*/
    private String sch041FrYear__ = null;
    /** 開始日時月*/
    private String sch041FrMonth__ = null;
    /** 開始日時日*/
    private String sch041FrDay__ = null;
    /** 終了日時年*/
    private String sch041ToYear__ = null;
    /** 終了日時月*/
    private String sch041ToMonth__ = null;
    /** 終了日時日*/
    private String sch041ToDay__ = null;
    /** 開始日時時*/
    private String sch041FrHour__ = null;
    /** 開始日時分*/
    private String sch041FrMin__ = null;
    /** 終了日時時*/
    private String sch041ToHour__ = null;
    /** 終了日時分*/
    private String sch041ToMin__ = null;
    /** 背景色*/
    private String sch041Bgcolor__ = null;
    /** タイトル*/
    private String sch041Title__ = null;
    /** スケジュールグループ*/
    private String sch041Value__ = null;
    /** 備考*/
    private String sch041Biko__ = null;
    /** 公開*/
    private String sch041Public__ = null;
    /** 公開のテキスト*/
    private String sch041PublicText__ = null;
    /** 編集設定*/
    private String sch041Edit__ = null;
    /** 社内設備一括登録*/
    private String sch041BatchRef__ = "1";
    /** スケジュール時間区分*/
    private String sch041TimeKbn__ = String.valueOf(0);
    /** スケジュールグループ*/
    private String sch041GroupSid__ = null;
    /** 右サイドバーで選択しているユーザ*/
    private String[] sch041SvUsers__ = null;
    /** 右サイドバーで選択している施設*/
    private String[] sch041users_r__ = null;

    /** 社内設備一括登録*/
    private String sch040ResBatchRef__ = "1";
    /** 設備グループ名*/
    private String sch040ReserveGroupSid__ = null;
    /** 選択済みの施設を取得*/
    private String[] svReserveUsers__ = null;
    /** 施設予約選択リストの選択値*/
    private String[] reserve_r__ = null;

    /** 施設予約選択リストの選択値*/
    private String sch041ReserveGroupSid__ = null;
    /** 選択済みの施設を取得*/
    private String[] sch041SvReserve__ = null;
    /** 選択済みの施設を取得*/
    private String[] sch041Reserve_r__ = null;

    /** 施設予約グループのラベル*/
    private List<LabelValueBean> sch040ReserveGroupLavel__ = null;
    /** 施設予約のプルダウンなどに使用するラベル*/
    private ArrayList<RsvSisDataModel> sch040ReserveBelongLavel__ = null;
    /** 施設予約の選択済みの施設の一覧*/
    private ArrayList<RsvSisDataModel> sch040ReserveSelectLavel__ = null;
    /** 権限のない予約施設の数 */
    private int sch040CantReadRsvCount__ = 0;

    /** 初期化を行ったかを判別するフラグ */
    private String sch040InitFlg__ = String.valueOf(0);

    /** 予約申請追加ID */
    private String sch040AddRsvId__ = null;
    /** 予約申請削除ID */
    private String sch040DelRsvId__ = null;
    /** スケジュールページ遷移時保持用URL(未使用) */
    private String sch040ScrollFlg__ = "0";
    /** スケジュール登録時企業SID */
    private String[] sch040CompanySid__ = null;
    /** スケジュール登録時企業グループSID */
    private String[] sch040CompanyBaseSid__ = null;
    /** アドレスSID */
    private String[] sch040AddressId__ = null;
    /** 連絡先 0:しない 1:する */
    private int sch040contact__ = 0;
    /** スケジュール編集時企業SID */
    private String[] sch041CompanySid__ = null;
    /** スケジュール編集時企業グループSID */
    private String[] sch041CompanyBaseSid__ = null;
    /** 編集画面アドレスSID */
    private String[] sch041AddressId__ = null;
    /** 連絡先 0:しない 1:する */
    private int sch041contact__ = 0;
    /** 選択解除された企業SID */
    private String sch040delCompanyId__ = null;
    /** 選択解除された企業グループSID */
    private String sch040delCompanyBaseId__ = null;
    /** スケジュール登録時の企業リスト */
    private List<Sch040CompanyModel> sch040CompanyList__ = null;
    /** スケジュール編集時の企業リスト */
    private List<Sch040CompanyModel> sch041CompanyList__ = null;
    /** スケジュール登録・編集時のユーザーSID */
    private String sch040AddUsrId__ = null;
    /** スケジュール出欠確認区分 */
    private String sch040AttendKbn__ = null;
    /** スケジュール出欠確認用テキスト */
    private String sch041AttendKbnText__ = null;
    /** スケジュール出欠回答区分 */
    private String sch040AttendAnsKbn__ = null;
    /** スケジュール編集画面時表示フラグ */
    private String sch040EditDspMode__ = null;
    /** メール送信有無（繰り返し時のみ使用） */
    private int sch040EditMailSendKbn__ = 0;
    /** スケジュール出欠確認区分一覧 */
    private ArrayList<LabelValueBean> sch040AttendKbnLavel__ = null;
    /** スケジュール出欠回答一覧 */
    private ArrayList<LabelValueBean> sch040AttendAnsKbnLavel__ = null;
    /** 対象スケジュールの回答一覧 */
    private List<Sch040AttendModel> sch040AttendAnsList__ = null;
    /** 回答情報削除フラグ */
    private int sch040AttendDelFlg__ = 0;

    /** sch040 BIN SID */
    private long sch040binSid__ = 0;
    /** 選択された共有ファイル */
    private List<FormFile> sch040file__ = null;
    /** 共有ファイル一覧用 */
    private List<LabelValueBean> sch040FileLabelList__ = null;
    /** 共有ファイル一覧選択値 */
    private String[] sch040selectFiles__ = null;
    /** 表示記事に紐付く添付ファイル一覧（画面表示用） */
    private List<CmnBinfModel> sch040ViewFileList__ = null;

    /** 一時保存で追加された公開ユーザ */
    private String sch040AddedPublicTargetId__ = "";
    /** 一時保存で削除された公開ユーザ */
    private String sch040DelPublicTargetId__ = "";
    /** 右サイドバーで選択されている公開対象一覧 */
    private String[] sv_publicTarget__ = null;
    /** 公開対象 所属グループSID */
    private String sch040PublicGroupSid__ = null;
    /** 公開対象 所属グループコンボボックス用ラベル */
    private List<LabelValueBean> sch040PublicGrpComboLabel__ = null;
    /** 公開対象 所属情報ユーザ一覧用リスト */
    private List<CmnUsrmInfModel> sch040PublicBelongLabel__ = null;
    /** 公開対象 所属情報グループ一覧用リスト */
    private List<GroupModel> sch040PublicGroupLabel__ = null;
    /** 公開対象 選択済公開対象一覧用リスト */
    private List<LabelValueBean> sch040PublicTargetList__ = null;

    /**
     * <p>sch040AddUsrId を取得します。
     * @return sch040AddUsrId
     */
    public String getSch040AddUsrId() {
        return sch040AddUsrId__;
    }

    /**
     * <p>sch040AddUsrId をセットします。
     * @param sch040AddUsrId sch040AddUsrId
     */
    public void setSch040AddUsrId(String sch040AddUsrId) {
        sch040AddUsrId__ = sch040AddUsrId;
    }

    /**
     * <p>sch040TimeKbn を取得します。
     * @return sch040TimeKbn
     */
    public String getSch040TimeKbn() {
        return sch040TimeKbn__;
    }

    /**
     * <p>sch040TimeKbn をセットします。
     * @param sch040TimeKbn sch040TimeKbn
     */
    public void setSch040TimeKbn(String sch040TimeKbn) {
        sch040TimeKbn__ = sch040TimeKbn;
    }


    /**
     * <p>sch041TimeKbn を取得します。
     * @return sch041TimeKbn
     */
    public String getSch041TimeKbn() {
        return sch041TimeKbn__;
    }

    /**
     * <p>sch041TimeKbn をセットします。
     * @param sch041TimeKbn sch041TimeKbn
     */
    public void setSch041TimeKbn(String sch041TimeKbn) {
        sch041TimeKbn__ = sch041TimeKbn;
    }

    /**
     * <p>sch040ColorMsgList を取得します。
     * @return sch040ColorMsgList
     */
    public ArrayList<String> getSch040ColorMsgList() {
        return sch040ColorMsgList__;
    }

    /**
     * <p>sch040ColorMsgList をセットします。
     * @param sch040ColorMsgList sch040ColorMsgList
     */
    public void setSch040ColorMsgList(ArrayList<String> sch040ColorMsgList) {
        sch040ColorMsgList__ = sch040ColorMsgList;
    }

    /**
     * <p>sch040DataFlg を取得します。
     * @return sch040DataFlg
     */
    public boolean isSch040DataFlg() {
        return sch040DataFlg__;
    }

    /**
     * <p>sch040DataFlg をセットします。
     * @param sch040DataFlg sch040DataFlg
     */
    public void setSch040DataFlg(boolean sch040DataFlg) {
        sch040DataFlg__ = sch040DataFlg;
    }

    /**
     * <p>sch041ExtSid を取得します。
     * @return sch041ExtSid
     */
    public String getSch041ExtSid() {
        return sch041ExtSid__;
    }
    /**
     * <p>sch041ExtSid をセットします。
     * @param sch041ExtSid sch041ExtSid
     */
    public void setSch041ExtSid(String sch041ExtSid) {
        sch041ExtSid__ = sch041ExtSid;
    }

    /**
     * <p>reservePluginKbn を取得します。
     * @return reservePluginKbn
     */
    public int getReservePluginKbn() {
        return reservePluginKbn__;
    }

    /**
     * <p>reservePluginKbn をセットします。
     * @param reservePluginKbn reservePluginKbn
     */
    public void setReservePluginKbn(int reservePluginKbn) {
        reservePluginKbn__ = reservePluginKbn;
    }

    /**
     * <p>addressPluginKbn を取得します。
     * @return addressPluginKbn
     */
    public int getAddressPluginKbn() {
        return addressPluginKbn__;
    }

    /**
     * <p>addressPluginKbn をセットします。
     * @param addressPluginKbn addressPluginKbn
     */
    public void setAddressPluginKbn(int addressPluginKbn) {
        addressPluginKbn__ = addressPluginKbn;
    }

    /**
     * <p>searchPluginKbn を取得します。
     * @return searchPluginKbn
     */
    public int getSearchPluginKbn() {
        return searchPluginKbn__;
    }

    /**
     * <p>searchPluginKbn をセットします。
     * @param searchPluginKbn searchPluginKbn
     */
    public void setSearchPluginKbn(int searchPluginKbn) {
        searchPluginKbn__ = searchPluginKbn;
    }

    /**
     * <p>sch040ResBatchRef を取得します。
     * @return sch040ResBatchRef
     */
    public String getSch040ResBatchRef() {
        return sch040ResBatchRef__;
    }

    /**
     * <p>sch040ResBatchRef をセットします。
     * @param sch040ResBatchRef sch040ResBatchRef
     */
    public void setSch040ResBatchRef(String sch040ResBatchRef) {
        sch040ResBatchRef__ = sch040ResBatchRef;
    }

    /**
     * <p>reserve_r を取得します。
     * @return reserve_r
     */
    public String[] getReserve_r() {
        return reserve_r__;
    }

    /**
     * <p>reserve_r をセットします。
     * @param reserver reserve_r
     */
    public void setReserve_r(String[] reserver) {
        reserve_r__ = reserver;
    }

    /**
     * <p>sch040ReserveBelongLavel を取得します。
     * @return sch040ReserveBelongLavel
     */
    public ArrayList<RsvSisDataModel> getSch040ReserveBelongLavel() {
        return sch040ReserveBelongLavel__;
    }

    /**
     * <p>sch040ReserveBelongLavel をセットします。
     * @param sch040ReserveBelongLavel sch040ReserveBelongLavel
     */
    public void setSch040ReserveBelongLavel(
            ArrayList<RsvSisDataModel> sch040ReserveBelongLavel) {
        sch040ReserveBelongLavel__ = sch040ReserveBelongLavel;
    }

    /**
     * <p>sch040ReserveGroupLavel を取得します。
     * @return sch040ReserveGroupLavel
     */
    public List<LabelValueBean> getSch040ReserveGroupLavel() {
        return sch040ReserveGroupLavel__;
    }

    /**
     * <p>sch040ReserveGroupLavel をセットします。
     * @param sch040ReserveGroupLavel sch040ReserveGroupLavel
     */
    public void setSch040ReserveGroupLavel(
            List<LabelValueBean> sch040ReserveGroupLavel) {
        sch040ReserveGroupLavel__ = sch040ReserveGroupLavel;
    }

    /**
     * <p>sch040ReserveGroupSid を取得します。
     * @return sch040ReserveGroupSid
     */
    public String getSch040ReserveGroupSid() {
        return sch040ReserveGroupSid__;
    }

    /**
     * <p>sch040ReserveGroupSid をセットします。
     * @param sch040ReserveGroupSid sch040ReserveGroupSid
     */
    public void setSch040ReserveGroupSid(String sch040ReserveGroupSid) {
        sch040ReserveGroupSid__ = sch040ReserveGroupSid;
    }

    /**
     * <p>sch040ReserveSelectLavel を取得します。
     * @return sch040ReserveSelectLavel
     */
    public ArrayList<RsvSisDataModel> getSch040ReserveSelectLavel() {
        return sch040ReserveSelectLavel__;
    }

    /**
     * <p>sch040ReserveSelectLavel をセットします。
     * @param sch040ReserveSelectLavel sch040ReserveSelectLavel
     */
    public void setSch040ReserveSelectLavel(
            ArrayList<RsvSisDataModel> sch040ReserveSelectLavel) {
        sch040ReserveSelectLavel__ = sch040ReserveSelectLavel;
    }

    /**
     * <p>sch041Reserve_r を取得します。
     * @return sch041Reserve_r
     */
    public String[] getSch041Reserve_r() {
        return sch041Reserve_r__;
    }

    /**
     * <p>sch041Reserve_r をセットします。
     * @param sch041Reserver sch041Reserve_r
     */
    public void setSch041Reserve_r(String[] sch041Reserver) {
        sch041Reserve_r__ = sch041Reserver;
    }

    /**
     * <p>sch041ReserveGroupSid を取得します。
     * @return sch041ReserveGroupSid
     */
    public String getSch041ReserveGroupSid() {
        return sch041ReserveGroupSid__;
    }

    /**
     * <p>sch041ReserveGroupSid をセットします。
     * @param sch041ReserveGroupSid sch041ReserveGroupSid
     */
    public void setSch041ReserveGroupSid(String sch041ReserveGroupSid) {
        sch041ReserveGroupSid__ = sch041ReserveGroupSid;
    }

    /**
     * <p>sch041SvReserve を取得します。
     * @return sch041SvReserve
     */
    public String[] getSch041SvReserve() {
        return sch041SvReserve__;
    }

    /**
     * <p>sch041SvReserve をセットします。
     * @param sch041SvReserve sch041SvReserve
     */
    public void setSch041SvReserve(String[] sch041SvReserve) {
        sch041SvReserve__ = sch041SvReserve;
    }

    /**
     * <p>svReserveUsers を取得します。
     * @return svReserveUsers
     */
    public String[] getSvReserveUsers() {
        return svReserveUsers__;
    }

    /**
     * <p>svReserveUsers をセットします。
     * @param svReserveUsers svReserveUsers
     */
    public void setSvReserveUsers(String[] svReserveUsers) {
        svReserveUsers__ = svReserveUsers;
    }

    /**
     * <p>sch041GroupSid を取得します。
     * @return sch041GroupSid
     */
    public String getSch041GroupSid() {
        return sch041GroupSid__;
    }

    /**
     * <p>sch041GroupSid をセットします。
     * @param sch041GroupSid sch041GroupSid
     */
    public void setSch041GroupSid(String sch041GroupSid) {
        sch041GroupSid__ = sch041GroupSid;
    }


    /**
     * <p>sch041users_r を取得します。
     * @return sch041users_r
     */
    public String[] getSch041users_r() {
        return sch041users_r__;
    }
    /**
     * <p>sch041users_r をセットします。
     * @param sch041usersr sch041users_r
     */
    public void setSch041users_r(String[] sch041usersr) {
        sch041users_r__ = sch041usersr;
    }

    /**
     * <p>sch041Edit を取得します。
     * @return sch041Edit
     */
    public String getSch041Edit() {
        return sch041Edit__;
    }
    /**
     * <p>sch041Edit をセットします。
     * @param sch041Edit sch041Edit
     */
    public void setSch041Edit(String sch041Edit) {
        sch041Edit__ = sch041Edit;
    }

    /**
     * <p>sch040AddedUsrLavel を取得します。
     * @return sch040AddedUsrLavel
     */
    public ArrayList<CmnUsrmInfModel> getSch040AddedUsrLavel() {
        return sch040AddedUsrLavel__;
    }
    /**
     * <p>sch040AddedUsrLavel をセットします。
     * @param sch040AddedUsrLavel sch040AddedUsrLavel
     */
    public void setSch040AddedUsrLavel(
            ArrayList<CmnUsrmInfModel> sch040AddedUsrLavel) {
        sch040AddedUsrLavel__ = sch040AddedUsrLavel;
    }


    /**
     * <p>sch040Edit を取得します。
     * @return sch040Edit
     */
    public String getSch040Edit() {
        return sch040Edit__;
    }
    /**
     * <p>sch040Edit をセットします。
     * @param sch040Edit sch040Edit
     */
    public void setSch040Edit(String sch040Edit) {
        sch040Edit__ = sch040Edit;
    }

    /**
     * <p>sch041BatchRef を取得します。
     * @return sch041BatchRef
     */
    public String getSch041BatchRef() {
        return sch041BatchRef__;
    }

    /**
     * <p>sch041BatchRef をセットします。
     * @param sch041BatchRef sch041BatchRef
     */
    public void setSch041BatchRef(String sch041BatchRef) {
        sch041BatchRef__ = sch041BatchRef;
    }

    /**
     * <p>sch041Bgcolor を取得します。
     * @return sch041Bgcolor
     */
    public String getSch041Bgcolor() {
        return sch041Bgcolor__;
    }
    /**
     * <p>sch041Bgcolor をセットします。
     * @param sch041Bgcolor sch041Bgcolor
     */
    public void setSch041Bgcolor(String sch041Bgcolor) {
        sch041Bgcolor__ = sch041Bgcolor;
    }

    /**
     * <p>sch041Biko を取得します。
     * @return sch041Biko
     */
    public String getSch041Biko() {
        return sch041Biko__;
    }
    /**
     * <p>sch041Biko をセットします。
     * @param sch041Biko sch041Biko
     */
    public void setSch041Biko(String sch041Biko) {
        sch041Biko__ = sch041Biko;
    }

    /**
     * <p>sch041Day を取得します。
     * @return sch041Day
     */
    public String getSch041Day() {
        return sch041Day__;
    }
    /**
     * <p>sch041Day をセットします。
     * @param sch041Day sch041Day
     */
    public void setSch041Day(String sch041Day) {
        sch041Day__ = sch041Day;
    }

    /**
     * <p>sch041Dweek を取得します。
     * @return sch041Dweek
     */
    public String[] getSch041Dweek() {
        return sch041Dweek__;
    }
    /**
     * <p>sch041Dweek をセットします。
     * @param sch041Dweek sch041Dweek
     */
    public void setSch041Dweek(String[] sch041Dweek) {
        sch041Dweek__ = sch041Dweek;
    }

    /**
     * <p>sch041ExtKbn を取得します。
     * @return sch041ExtKbn
     */
    public String getSch041ExtKbn() {
        return sch041ExtKbn__;
    }
    /**
     * <p>sch041ExtKbn をセットします。
     * @param sch041ExtKbn sch041ExtKbn
     */
    public void setSch041ExtKbn(String sch041ExtKbn) {
        sch041ExtKbn__ = sch041ExtKbn;
    }

    /**
     * <p>sch041FrDay を取得します。
     * @return sch041FrDay
     */
    public String getSch041FrDay() {
        return sch041FrDay__;
    }
    /**
     * <p>sch041FrDay をセットします。
     * @param sch041FrDay sch041FrDay
     */
    public void setSch041FrDay(String sch041FrDay) {
        sch041FrDay__ = sch041FrDay;
    }

    /**
     * <p>sch041FrHour を取得します。
     * @return sch041FrHour
     */
    public String getSch041FrHour() {
        return sch041FrHour__;
    }
    /**
     * <p>sch041FrHour をセットします。
     * @param sch041FrHour sch041FrHour
     */
    public void setSch041FrHour(String sch041FrHour) {
        sch041FrHour__ = sch041FrHour;
    }

    /**
     * <p>sch041FrMin を取得します。
     * @return sch041FrMin
     */
    public String getSch041FrMin() {
        return sch041FrMin__;
    }
    /**
     * <p>sch041FrMin をセットします。
     * @param sch041FrMin sch041FrMin
     */
    public void setSch041FrMin(String sch041FrMin) {
        sch041FrMin__ = sch041FrMin;
    }

    /**
     * <p>sch041FrMonth を取得します。
     * @return sch041FrMonth
     */
    public String getSch041FrMonth() {
        return sch041FrMonth__;
    }
    /**
     * <p>sch041FrMonth をセットします。
     * @param sch041FrMonth sch041FrMonth
     */
    public void setSch041FrMonth(String sch041FrMonth) {
        sch041FrMonth__ = sch041FrMonth;
    }

    /**
     * <p>sch041FrYear を取得します。
     * @return sch041FrYear
     */
    public String getSch041FrYear() {
        return sch041FrYear__;
    }
    /**
     * <p>sch041FrYear をセットします。
     * @param sch041FrYear sch041FrYear
     */
    public void setSch041FrYear(String sch041FrYear) {
        sch041FrYear__ = sch041FrYear;
    }

    /**
     * <p>sch041Public を取得します。
     * @return sch041Public
     */
    public String getSch041Public() {
        return sch041Public__;
    }
    /**
     * <p>sch041Public をセットします。
     * @param sch041Public sch041Public
     */
    public void setSch041Public(String sch041Public) {
        sch041Public__ = sch041Public;
    }

    /**
     * <p>sch041SvUsers を取得します。
     * @return sch041SvUsers
     */
    public String[] getSch041SvUsers() {
        return sch041SvUsers__;
    }
    /**
     * <p>sch041SvUsers をセットします。
     * @param sch041SvUsers sch041SvUsers
     */
    public void setSch041SvUsers(String[] sch041SvUsers) {
        sch041SvUsers__ = sch041SvUsers;
    }

    /**
     * <p>sch041Title を取得します。
     * @return sch041Title
     */
    public String getSch041Title() {
        return sch041Title__;
    }
    /**
     * <p>sch041Title をセットします。
     * @param sch041Title sch041Title
     */
    public void setSch041Title(String sch041Title) {
        sch041Title__ = sch041Title;
    }

    /**
     * <p>sch041ToDay を取得します。
     * @return sch041ToDay
     */
    public String getSch041ToDay() {
        return sch041ToDay__;
    }
    /**
     * <p>sch041ToDay をセットします。
     * @param sch041ToDay sch041ToDay
     */
    public void setSch041ToDay(String sch041ToDay) {
        sch041ToDay__ = sch041ToDay;
    }

    /**
     * <p>sch041ToHour を取得します。
     * @return sch041ToHour
     */
    public String getSch041ToHour() {
        return sch041ToHour__;
    }
    /**
     * <p>sch041ToHour をセットします。
     * @param sch041ToHour sch041ToHour
     */
    public void setSch041ToHour(String sch041ToHour) {
        sch041ToHour__ = sch041ToHour;
    }

    /**
     * <p>sch041ToMin を取得します。
     * @return sch041ToMin
     */
    public String getSch041ToMin() {
        return sch041ToMin__;
    }
    /**
     * <p>sch041ToMin をセットします。
     * @param sch041ToMin sch041ToMin
     */
    public void setSch041ToMin(String sch041ToMin) {
        sch041ToMin__ = sch041ToMin;
    }

    /**
     * <p>sch041ToMonth を取得します。
     * @return sch041ToMonth
     */
    public String getSch041ToMonth() {
        return sch041ToMonth__;
    }
    /**
     * <p>sch041ToMonth をセットします。
     * @param sch041ToMonth sch041ToMonth
     */
    public void setSch041ToMonth(String sch041ToMonth) {
        sch041ToMonth__ = sch041ToMonth;
    }

    /**
     * <p>sch041ToYear を取得します。
     * @return sch041ToYear
     */
    public String getSch041ToYear() {
        return sch041ToYear__;
    }
    /**
     * <p>sch041ToYear をセットします。
     * @param sch041ToYear sch041ToYear
     */
    public void setSch041ToYear(String sch041ToYear) {
        sch041ToYear__ = sch041ToYear;
    }

    /**
     * <p>sch041TranKbn を取得します。
     * @return sch041TranKbn
     */
    public String getSch041TranKbn() {
        return sch041TranKbn__;
    }
    /**
     * <p>sch041TranKbn をセットします。
     * @param sch041TranKbn sch041TranKbn
     */
    public void setSch041TranKbn(String sch041TranKbn) {
        sch041TranKbn__ = sch041TranKbn;
    }

    /**
     * <p>sch041Value を取得します。
     * @return sch041Value
     */
    public String getSch041Value() {
        return sch041Value__;
    }
    /**
     * <p>sch041Value をセットします。
     * @param sch041Value sch041Value
     */
    public void setSch041Value(String sch041Value) {
        sch041Value__ = sch041Value;
    }

    /**
     * <p>sch041Week を取得します。
     * @return sch041Week
     */
    public String getSch041Week() {
        return sch041Week__;
    }
    /**
     * <p>sch041Week をセットします。
     * @param sch041Week sch041Week
     */
    public void setSch041Week(String sch041Week) {
        sch041Week__ = sch041Week;
    }

    /**
     * <p>sch040BatchRef を取得します。
     * @return sch040BatchRef
     */
    public String getSch040BatchRef() {
        return sch040BatchRef__;
    }

    /**
     * <p>sch040BatchRef をセットします。
     * @param sch040BatchRef sch040BatchRef
     */
    public void setSch040BatchRef(String sch040BatchRef) {
        sch040BatchRef__ = sch040BatchRef;
    }

    /**
     * <p>schDailyDate を取得します。
     * @return schDailyDate
     */
    public String getSchDailyDate() {
        return schDailyDate__;
    }
    /**
     * <p>schDailyDate をセットします。
     * @param schDailyDate schDailyDate
     */
    public void setSchDailyDate(String schDailyDate) {
        schDailyDate__ = schDailyDate;
    }
    /**
     * <p>schWeekDate を取得します。
     * @return schWeekDate
     */
    @Override
    public String getSchWeekDate() {
        return schWeekDate__;
    }
    /**
     * <p>schWeekDate をセットします。
     * @param schWeekDate schWeekDate
     */
    @Override
    public void setSchWeekDate(String schWeekDate) {
        schWeekDate__ = schWeekDate;
    }

    /**
     * <p>sv_users を取得します。
     * @return sv_users
     */
    public String[] getSv_users() {
        return sv_users__;
    }
    /**
     * <p>sch040AddUsrJkbn を取得します。
     * @return sch040AddUsrJkbn
     */
    public String getSch040AddUsrJkbn() {
        return sch040AddUsrJkbn__;
    }
    /**
     * <p>sch040AddUsrJkbn をセットします。
     * @param sch040AddUsrJkbn sch040AddUsrJkbn
     */
    public void setSch040AddUsrJkbn(String sch040AddUsrJkbn) {
        sch040AddUsrJkbn__ = sch040AddUsrJkbn;
    }
    /**
     * <p>sv_users をセットします。
     * @param svUsers sv_users
     */
    public void setSv_users(String[] svUsers) {
        sv_users__ = svUsers;
    }

    /**
     * <p>users_r を取得します。
     * @return users_r
     */
    public String[] getUsers_r() {
        return users_r__;
    }
    /**
     * <p>users_r をセットします。
     * @param usersr users_r
     */
    public void setUsers_r(String[] usersr) {
        users_r__ = usersr;
    }

    /**
     * <p>sch040FrHour を取得します。
     * @return sch040FrHour
     */
    public String getSch040FrHour() {
        return sch040FrHour__;
    }
    /**
     * <p>sch040FrHour をセットします。
     * @param sch040FrHour sch040FrHour
     */
    public void setSch040FrHour(String sch040FrHour) {
        sch040FrHour__ = sch040FrHour;
    }

    /**
     * <p>sch040FrMin を取得します。
     * @return sch040FrMin
     */
    public String getSch040FrMin() {
        return sch040FrMin__;
    }
    /**
     * <p>sch040FrMin をセットします。
     * @param sch040FrMin sch040FrMin
     */
    public void setSch040FrMin(String sch040FrMin) {
        sch040FrMin__ = sch040FrMin;
    }

    /**
     * <p>sch040ToHour を取得します。
     * @return sch040ToHour
     */
    public String getSch040ToHour() {
        return sch040ToHour__;
    }
    /**
     * <p>sch040ToHour をセットします。
     * @param sch040ToHour sch040ToHour
     */
    public void setSch040ToHour(String sch040ToHour) {
        sch040ToHour__ = sch040ToHour;
    }

    /**
     * <p>sch040ToMin を取得します。
     * @return sch040ToMin
     */
    public String getSch040ToMin() {
        return sch040ToMin__;
    }
    /**
     * <p>sch040ToMin をセットします。
     * @param sch040ToMin sch040ToMin
     */
    public void setSch040ToMin(String sch040ToMin) {
        sch040ToMin__ = sch040ToMin;
    }

    /**
     * <p>sch040GroupSid を取得します。
     * @return sch040GroupSid
     */
    public String getSch040GroupSid() {
        return sch040GroupSid__;
    }
    /**
     * <p>sch040GroupSid をセットします。
     * @param sch040GroupSid sch040GroupSid
     */
    public void setSch040GroupSid(String sch040GroupSid) {
        sch040GroupSid__ = sch040GroupSid;
    }
    /**
     * <p>sch040AddUsrName を取得します。
     * @return sch040AddUsrName
     */
    public UsrLabelValueBean getSch040AddUsrName() {
        return sch040AddUsrName__;
    }
    /**
     * <p>sch040AddUsrName をセットします。
     * @param sch040AddUsrName sch040AddUsrName
     */
    public void setSch040AddUsrName(UsrLabelValueBean sch040AddUsrName) {
        sch040AddUsrName__ = sch040AddUsrName;
    }

    /**
     * <p>sch040BelongLavel を取得します。
     * @return sch040BelongLavel
     */
    public ArrayList<CmnUsrmInfModel> getSch040BelongLavel() {
        return sch040BelongLavel__;
    }
    /**
     * <p>sch040BelongLavel をセットします。
     * @param sch040BelongLavel sch040BelongLavel
     */
    public void setSch040BelongLavel(ArrayList<CmnUsrmInfModel> sch040BelongLavel) {
        sch040BelongLavel__ = sch040BelongLavel;
    }
    /**
     * <p>sch040Bgcolor を取得します。
     * @return sch040Bgcolor
     */
    public String getSch040Bgcolor() {
        return sch040Bgcolor__;
    }
    /**
     * <p>sch040Bgcolor をセットします。
     * @param sch040Bgcolor sch040Bgcolor
     */
    public void setSch040Bgcolor(String sch040Bgcolor) {
        sch040Bgcolor__ = sch040Bgcolor;
    }
    /**
     * <p>sch040Biko を取得します。
     * @return sch040Biko
     */
    public String getSch040Biko() {
        return sch040Biko__;
    }
    /**
     * <p>sch040Biko をセットします。
     * @param sch040Biko sch040Biko
     */
    public void setSch040Biko(String sch040Biko) {
        sch040Biko__ = sch040Biko;
    }
    /**
     * <p>sch040DayLavel を取得します。
     * @return sch040DayLavel
     */
    public ArrayList<LabelValueBean> getSch040DayLavel() {
        return sch040DayLavel__;
    }
    /**
     * <p>sch040DayLavel をセットします。
     * @param sch040DayLavel sch040DayLavel
     */
    public void setSch040DayLavel(ArrayList<LabelValueBean> sch040DayLavel) {
        sch040DayLavel__ = sch040DayLavel;
    }
    /**
     * <p>sch040FrDay を取得します。
     * @return sch040FrDay
     */
    public String getSch040FrDay() {
        return sch040FrDay__;
    }
    /**
     * <p>sch040FrDay をセットします。
     * @param sch040FrDay sch040FrDay
     */
    public void setSch040FrDay(String sch040FrDay) {
        sch040FrDay__ = sch040FrDay;
    }
    /**
     * <p>sch040FrMonth を取得します。
     * @return sch040FrMonth
     */
    public String getSch040FrMonth() {
        return sch040FrMonth__;
    }
    /**
     * <p>sch040FrMonth をセットします。
     * @param sch040FrMonth sch040FrMonth
     */
    public void setSch040FrMonth(String sch040FrMonth) {
        sch040FrMonth__ = sch040FrMonth;
    }
    /**
     * <p>sch040FrYear を取得します。
     * @return sch040FrYear
     */
    public String getSch040FrYear() {
        return sch040FrYear__;
    }
    /**
     * <p>sch040FrYear をセットします。
     * @param sch040FrYear sch040FrYear
     */
    public void setSch040FrYear(String sch040FrYear) {
        sch040FrYear__ = sch040FrYear;
    }
    /**
     * <p>sch040GroupLavel を取得します。
     * @return sch040GroupLavel
     */
    public List<SchLabelValueModel> getSch040GroupLavel() {
        return sch040GroupLavel__;
    }
    /**
     * <p>sch040GroupLavel をセットします。
     * @param sch040GroupLavel sch040GroupLavel
     */
    public void setSch040GroupLavel(List<SchLabelValueModel> sch040GroupLavel) {
        sch040GroupLavel__ = sch040GroupLavel;
    }
    /**
     * <p>sch040MonthLavel を取得します。
     * @return sch040MonthLavel
     */
    public ArrayList<LabelValueBean> getSch040MonthLavel() {
        return sch040MonthLavel__;
    }
    /**
     * <p>sch040MonthLavel をセットします。
     * @param sch040MonthLavel sch040MonthLavel
     */
    public void setSch040MonthLavel(ArrayList<LabelValueBean> sch040MonthLavel) {
        sch040MonthLavel__ = sch040MonthLavel;
    }
    /**
     * <p>sch040Public を取得します。
     * @return sch040Public
     */
    public String getSch040Public() {
        return sch040Public__;
    }
    /**
     * <p>sch040Public をセットします。
     * @param sch040Public sch040Public
     */
    public void setSch040Public(String sch040Public) {
        sch040Public__ = sch040Public;
    }
    /**
     * <p>sch040SelectUsrLavel を取得します。
     * @return sch040SelectUsrLavel
     */
    public ArrayList<CmnUsrmInfModel> getSch040SelectUsrLavel() {
        return sch040SelectUsrLavel__;
    }
    /**
     * <p>sch040SelectUsrLavel をセットします。
     * @param sch040SelectUsrLavel sch040SelectUsrLavel
     */
    public void setSch040SelectUsrLavel(ArrayList<CmnUsrmInfModel> sch040SelectUsrLavel) {
        sch040SelectUsrLavel__ = sch040SelectUsrLavel;
    }
    /**
     * <p>sch040Title を取得します。
     * @return sch040Title
     */
    public String getSch040Title() {
        return sch040Title__;
    }
    /**
     * <p>sch040Title をセットします。
     * @param sch040Title sch040Title
     */
    public void setSch040Title(String sch040Title) {
        sch040Title__ = sch040Title;
    }

    /**
     * <p>sch040ToDay を取得します。
     * @return sch040ToDay
     */
    public String getSch040ToDay() {
        return sch040ToDay__;
    }
    /**
     * <p>sch040ToDay をセットします。
     * @param sch040ToDay sch040ToDay
     */
    public void setSch040ToDay(String sch040ToDay) {
        sch040ToDay__ = sch040ToDay;
    }
    /**
     * <p>sch040ToMonth を取得します。
     * @return sch040ToMonth
     */
    public String getSch040ToMonth() {
        return sch040ToMonth__;
    }
    /**
     * <p>sch040ToMonth をセットします。
     * @param sch040ToMonth sch040ToMonth
     */
    public void setSch040ToMonth(String sch040ToMonth) {
        sch040ToMonth__ = sch040ToMonth;
    }
    /**
     * <p>sch040ToYear を取得します。
     * @return sch040ToYear
     */
    public String getSch040ToYear() {
        return sch040ToYear__;
    }
    /**
     * <p>sch040ToYear をセットします。
     * @param sch040ToYear sch040ToYear
     */
    public void setSch040ToYear(String sch040ToYear) {
        sch040ToYear__ = sch040ToYear;
    }
    /**
     * <p>sch040UsrName を取得します。
     * @return sch040UsrName
     */
    public UsrLabelValueBean getSch040UsrName() {
        return sch040UsrName__;
    }
    /**
     * <p>sch040UsrName をセットします。
     * @param sch040UsrName sch040UsrName
     */
    public void setSch040UsrName(UsrLabelValueBean sch040UsrName) {
        sch040UsrName__ = sch040UsrName;
    }
    /**
     * <p>sch040Value を取得します。
     * @return sch040Value
     */
    public String getSch040Value() {
        return sch040Value__;
    }
    /**
     * <p>sch040Value をセットします。
     * @param sch040Value sch040Value
     */
    public void setSch040Value(String sch040Value) {
        sch040Value__ = sch040Value;
    }
    /**
     * <p>sch040YearLavel を取得します。
     * @return sch040YearLavel
     */
    public ArrayList<LabelValueBean> getSch040YearLavel() {
        return sch040YearLavel__;
    }
    /**
     * <p>sch040YearLavel をセットします。
     * @param sch040YearLavel sch040YearLavel
     */
    public void setSch040YearLavel(ArrayList<LabelValueBean> sch040YearLavel) {
        sch040YearLavel__ = sch040YearLavel;
    }


    /**
     * <p>sch040HourLavel を取得します。
     * @return sch040HourLavel
     */
    public ArrayList<LabelValueBean> getSch040HourLavel() {
        return sch040HourLavel__;
    }
    /**
     * <p>sch040HourLavel をセットします。
     * @param sch040HourLavel sch040HourLavel
     */
    public void setSch040HourLavel(ArrayList<LabelValueBean> sch040HourLavel) {
        sch040HourLavel__ = sch040HourLavel;
    }
    /**
     * <p>sch040MinuteLavel を取得します。
     * @return sch040MinuteLavel
     */
    public ArrayList<LabelValueBean> getSch040MinuteLavel() {
        return sch040MinuteLavel__;
    }
    /**
     * <p>sch040MinuteLavel をセットします。
     * @param sch040MinuteLavel sch040MinuteLavel
     */
    public void setSch040MinuteLavel(ArrayList<LabelValueBean> sch040MinuteLavel) {
        sch040MinuteLavel__ = sch040MinuteLavel;
    }

    /**
     * <p>sch040AddDate を取得します。
     * @return sch040AddDate
     */
    public String getSch040AddDate() {
        return sch040AddDate__;
    }
    /**
     * <p>sch040AddDate をセットします。
     * @param sch040AddDate sch040AddDate
     */
    public void setSch040AddDate(String sch040AddDate) {
        sch040AddDate__ = sch040AddDate;
    }

    /**
     * <p>sch040InitFlg を取得します。
     * @return sch040InitFlg
     */
    public String getSch040InitFlg() {
        return sch040InitFlg__;
    }
    /**
     * <p>sch040InitFlg をセットします。
     * @param sch040InitFlg sch040InitFlg
     */
    public void setSch040InitFlg(String sch040InitFlg) {
        sch040InitFlg__ = sch040InitFlg;
    }
    /**
     * <p>sch040AddressId を取得します。
     * @return sch040AddressId
     */
    public String[] getSch040AddressId() {
        return sch040AddressId__;
    }
    /**
     * <p>sch040AddressId をセットします。
     * @param sch040AddressId sch040AddressId
     */
    public void setSch040AddressId(String[] sch040AddressId) {
        sch040AddressId__ = sch040AddressId;
    }
    /**
     * <p>sch040CompanyBaseSid を取得します。
     * @return sch040CompanyBaseSid
     */
    public String[] getSch040CompanyBaseSid() {
        return sch040CompanyBaseSid__;
    }
    /**
     * <p>sch040CompanyBaseSid をセットします。
     * @param sch040CompanyBaseSid sch040CompanyBaseSid
     */
    public void setSch040CompanyBaseSid(String[] sch040CompanyBaseSid) {
        sch040CompanyBaseSid__ = sch040CompanyBaseSid;
    }
    /**
     * <p>sch040CompanyList を取得します。
     * @return sch040CompanyList
     */
    public List<Sch040CompanyModel> getSch040CompanyList() {
        return sch040CompanyList__;
    }
    /**
     * <p>sch040CompanyList をセットします。
     * @param sch040CompanyList sch040CompanyList
     */
    public void setSch040CompanyList(List<Sch040CompanyModel> sch040CompanyList) {
        sch040CompanyList__ = sch040CompanyList;
    }
    /**
     * <p>sch040CompanySid を取得します。
     * @return sch040CompanySid
     */
    public String[] getSch040CompanySid() {
        return sch040CompanySid__;
    }
    /**
     * <p>sch040CompanySid をセットします。
     * @param sch040CompanySid sch040CompanySid
     */
    public void setSch040CompanySid(String[] sch040CompanySid) {
        sch040CompanySid__ = sch040CompanySid;
    }
    /**
     * <p>sch041AddressId を取得します。
     * @return sch041AddressId
     */
    public String[] getSch041AddressId() {
        return sch041AddressId__;
    }
    /**
     * <p>sch040contact を取得します。
     * @return sch040contact
     */
    public int getSch040contact() {
        return sch040contact__;
    }
    /**
     * <p>sch040contact をセットします。
     * @param sch040contact sch040contact
     */
    public void setSch040contact(int sch040contact) {
        sch040contact__ = sch040contact;
    }
    /**
     * <p>sch041AddressId をセットします。
     * @param sch041AddressId sch041AddressId
     */
    public void setSch041AddressId(String[] sch041AddressId) {
        sch041AddressId__ = sch041AddressId;
    }
    /**
     * <p>sch041CompanyBaseSid を取得します。
     * @return sch041CompanyBaseSid
     */
    public String[] getSch041CompanyBaseSid() {
        return sch041CompanyBaseSid__;
    }
    /**
     * <p>sch041CompanyBaseSid をセットします。
     * @param sch041CompanyBaseSid sch041CompanyBaseSid
     */
    public void setSch041CompanyBaseSid(String[] sch041CompanyBaseSid) {
        sch041CompanyBaseSid__ = sch041CompanyBaseSid;
    }
    /**
     * <p>sch041CompanyList を取得します。
     * @return sch041CompanyList
     */
    public List<Sch040CompanyModel> getSch041CompanyList() {
        return sch041CompanyList__;
    }
    /**
     * <p>sch041CompanyList をセットします。
     * @param sch041CompanyList sch041CompanyList
     */
    public void setSch041CompanyList(List<Sch040CompanyModel> sch041CompanyList) {
        sch041CompanyList__ = sch041CompanyList;
    }
    /**
     * <p>sch041CompanySid を取得します。
     * @return sch041CompanySid
     */
    public String[] getSch041CompanySid() {
        return sch041CompanySid__;
    }
    /**
     * <p>sch041CompanySid をセットします。
     * @param sch041CompanySid sch041CompanySid
     */
    public void setSch041CompanySid(String[] sch041CompanySid) {
        sch041CompanySid__ = sch041CompanySid;
    }
    /**
     * <p>sch041contact を取得します。
     * @return sch041contact
     */
    public int getSch041contact() {
        return sch041contact__;
    }
    /**
     * <p>sch041contact をセットします。
     * @param sch041contact sch041contact
     */
    public void setSch041contact(int sch041contact) {
        sch041contact__ = sch041contact;
    }
    /**
     * <p>sch040delCompanyBaseId を取得します。
     * @return sch040delCompanyBaseId
     */
    public String getSch040delCompanyBaseId() {
        return sch040delCompanyBaseId__;
    }
    /**
     * <p>sch040delCompanyBaseId をセットします。
     * @param sch040delCompanyBaseId sch040delCompanyBaseId
     */
    public void setSch040delCompanyBaseId(String sch040delCompanyBaseId) {
        sch040delCompanyBaseId__ = sch040delCompanyBaseId;
    }
    /**
     * <p>sch040delCompanyId を取得します。
     * @return sch040delCompanyId
     */
    public String getSch040delCompanyId() {
        return sch040delCompanyId__;
    }
    /**
     * <p>sch040delCompanyId をセットします。
     * @param sch040delCompanyId sch040delCompanyId
     */
    public void setSch040delCompanyId(String sch040delCompanyId) {
        sch040delCompanyId__ = sch040delCompanyId;
    }
    /**
     * <p>sch040ScrollFlg を取得します。
     * @return sch040ScrollFlg
     */
    public String getSch040ScrollFlg() {
        return sch040ScrollFlg__;
    }
    /**
     * <p>sch040ScrollFlg をセットします。
     * @param sch040ScrollFlg sch040ScrollFlg
     */
    public void setSch040ScrollFlg(String sch040ScrollFlg) {
        sch040ScrollFlg__ = sch040ScrollFlg;
    }
    /**
     * <p>sch040EditLavel を取得します。
     * @return sch040EditLavel
     */
    public ArrayList<LabelValueBean> getSch040EditLavel() {
        return sch040EditLavel__;
    }
    /**
     * <p>sch040EditLavel をセットします。
     * @param sch040EditLavel sch040EditLavel
     */
    public void setSch040EditLavel(ArrayList<LabelValueBean> sch040EditLavel) {
        sch040EditLavel__ = sch040EditLavel;
    }
    /**
     * <p>sch040PublicLavel を取得します。
     * @return sch040PublicLavel
     */
    public ArrayList<LabelValueBean> getSch040PublicLavel() {
        return sch040PublicLavel__;
    }
    /**
     * <p>sch040PublicLavel をセットします。
     * @param sch040PublicLavel sch040PublicLavel
     */
    public void setSch040PublicLavel(ArrayList<LabelValueBean> sch040PublicLavel) {
        sch040PublicLavel__ = sch040PublicLavel;
    }
    /**
     * <p>sch040AddedUsrId を取得します。
     * @return sch040AddedUsrId
     */
    public String getSch040AddedUsrId() {
        return sch040AddedUsrId__;
    }
    /**
     * <p>sch040AddedUsrId をセットします。
     * @param sch040AddedUsrId sch040AddedUsrId
     */
    public void setSch040AddedUsrId(String sch040AddedUsrId) {
        sch040AddedUsrId__ = sch040AddedUsrId;
    }
    /**
     * <p>sch040DelUsrId を取得します。
     * @return sch040DelUsrId
     */
    public String getSch040DelUsrId() {
        return sch040DelUsrId__;
    }
    /**
     * <p>sch040DelUsrId をセットします。
     * @param sch040DelUsrId sch040DelUsrId
     */
    public void setSch040DelUsrId(String sch040DelUsrId) {
        sch040DelUsrId__ = sch040DelUsrId;
    }
    /**
     * <p>sch040FrDate を取得します。
     * @return sch040FrDate
     */
    public String getSch040FrDate() {
        return sch040FrDate__;
    }
    /**
     * <p>sch040FrDate をセットします。
     * @param sch040FrDate sch040FrDate
     */
    public void setSch040FrDate(String sch040FrDate) {
        sch040FrDate__ = sch040FrDate;
    }
    /**
     * <p>sch040ToDate を取得します。
     * @return sch040ToDate
     */
    public String getSch040ToDate() {
        return sch040ToDate__;
    }
    /**
     * <p>sch040ToDate をセットします。
     * @param sch040ToDate sch040ToDate
     */
    public void setSch040ToDate(String sch040ToDate) {
        sch040ToDate__ = sch040ToDate;
    }

    /**
     * <p>sch040DispMod を取得します。
     * @return sch040DispMod
     */
    public int getSch040DispMod() {
        return sch040DispMod__;
    }
    /**
     * <p>sch040DispMod をセットします。
     * @param sch040DispMod sch040DispMod
     */
    public void setSch040DispMod(int sch040DispMod) {
        sch040DispMod__ = sch040DispMod;
    }

    /**
     * <p>sch040EditText を取得します。
     * @return sch040EditText
     */
    public String getSch040EditText() {
        return sch040EditText__;
    }
    /**
     * <p>sch040EditText をセットします。
     * @param sch040EditText sch040EditText
     */
    public void setSch040EditText(String sch040EditText) {
        sch040EditText__ = sch040EditText;
    }

    /**
     * <p>sch041PublicText を取得します。
     * @return sch041PublicText
     */
    public String getSch041PublicText() {
        return sch041PublicText__;
    }
    /**
     * <p>sch041PublicText をセットします。
     * @param sch041PublicText sch041PublicText
     */
    public void setSch041PublicText(String sch041PublicText) {
        sch041PublicText__ = sch041PublicText;
    }
    /**
     * <p>sch040BgcolorText を取得します。
     * @return sch040BgcolorText
     */
    public String getSch040BgcolorText() {
        return sch040BgcolorText__;
    }
    /**
     * <p>sch040BgcolorText をセットします。
     * @param sch040BgcolorText sch040BgcolorText
     */
    public void setSch040BgcolorText(String sch040BgcolorText) {
        sch040BgcolorText__ = sch040BgcolorText;
    }
    /**
     * <p>schEditKbn を取得します。
     * @return schEditKbn
     */
    public int getSchEditKbn() {
        return schEditKbn__;
    }
    /**
     * <p>schEditKbn をセットします。
     * @param schEditKbn schEditKbn
     */
    public void setSchEditKbn(int schEditKbn) {
        schEditKbn__ = schEditKbn;
    }
    /**
     * <p>sch040CantReadRsvCount を取得します。
     * @return sch040CantReadRsvCount
     */
    public int getSch040CantReadRsvCount() {
        return sch040CantReadRsvCount__;
    }
    /**
     * <p>sch040CantReadRsvCount をセットします。
     * @param sch040CantReadRsvCount sch040CantReadRsvCount
     */
    public void setSch040CantReadRsvCount(int sch040CantReadRsvCount) {
        sch040CantReadRsvCount__ = sch040CantReadRsvCount;
    }
    /**
     * <p>sch040AddRsvId を取得します。
     * @return sch040AddRsvId
     */
    public String getSch040AddRsvId() {
        return sch040AddRsvId__;
    }
    /**
     * <p>sch040AddRsvId をセットします。
     * @param sch040AddRsvId sch040AddRsvId
     */
    public void setSch040AddRsvId(String sch040AddRsvId) {
        sch040AddRsvId__ = sch040AddRsvId;
    }
    /**
     * <p>sch040DelRsvId を取得します。
     * @return sch040DelRsvId
     */
    public String getSch040DelRsvId() {
        return sch040DelRsvId__;
    }
    /**
     * <p>sch040DelRsvId をセットします。
     * @param sch040DelRsvId sch040DelRsvId
     */
    public void setSch040DelRsvId(String sch040DelRsvId) {
        sch040DelRsvId__ = sch040DelRsvId;
    }
    /**
     * <p>sch040colorKbn を取得します。
     * @return sch040colorKbn
     */
    public int getSch040colorKbn() {
        return sch040colorKbn__;
    }
    /**
     * <p>sch040colorKbn をセットします。
     * @param sch040colorKbn sch040colorKbn
     */
    public void setSch040colorKbn(int sch040colorKbn) {
        sch040colorKbn__ = sch040colorKbn;
    }
    /**
     * <p>sch040AttendKbn を取得します。
     * @return sch040AttendKbn
     */
    public String getSch040AttendKbn() {
        return sch040AttendKbn__;
    }
    /**
     * <p>sch040AttendKbn をセットします。
     * @param sch040AttendKbn sch040AttendKbn
     */
    public void setSch040AttendKbn(String sch040AttendKbn) {
        sch040AttendKbn__ = sch040AttendKbn;
    }
    /**
     * <p>sch040AttendAnsKbn を取得します。
     * @return sch040AttendAnsKbn
     */
    public String getSch040AttendAnsKbn() {
        return sch040AttendAnsKbn__;
    }
    /**
     * <p>sch040AttendAnsKbn をセットします。
     * @param sch040AttendAnsKbn sch040AttendAnsKbn
     */
    public void setSch040AttendAnsKbn(String sch040AttendAnsKbn) {
        sch040AttendAnsKbn__ = sch040AttendAnsKbn;
    }
    /**
     * <p>sch040AttendKbnLavel を取得します。
     * @return sch040AttendKbnLavel
     */
    public ArrayList<LabelValueBean> getSch040AttendKbnLavel() {
        return sch040AttendKbnLavel__;
    }
    /**
     * <p>sch040AttendKbnLavel をセットします。
     * @param sch040AttendKbnLavel sch040AttendKbnLavel
     */
    public void setSch040AttendKbnLavel(ArrayList<LabelValueBean> sch040AttendKbnLavel) {
        sch040AttendKbnLavel__ = sch040AttendKbnLavel;
    }
    /**
     * <p>sch040AttendAnsKbnLavel を取得します。
     * @return sch040AttendAnsKbnLavel
     */
    public ArrayList<LabelValueBean> getSch040AttendAnsKbnLavel() {
        return sch040AttendAnsKbnLavel__;
    }
    /**
     * <p>sch040AttendAnsKbnLavel をセットします。
     * @param sch040AttendAnsKbnLavel sch040AttendAnsKbnLavel
     */
    public void setSch040AttendAnsKbnLavel(ArrayList<LabelValueBean> sch040AttendAnsKbnLavel) {
        sch040AttendAnsKbnLavel__ = sch040AttendAnsKbnLavel;
    }
    /**
     * <p>sch040EditDspMode を取得します。
     * @return sch040EditDspMode
     */
    public String getSch040EditDspMode() {
        return sch040EditDspMode__;
    }
    /**
     * <p>sch040EditDspMode をセットします。
     * @param sch040EditDspMode sch040EditDspMode
     */
    public void setSch040EditDspMode(String sch040EditDspMode) {
        sch040EditDspMode__ = sch040EditDspMode;
    }
    /**
     * <p>sch040EditMailSendKbn を取得します。
     * @return sch040EditMailSendKbn
     */
    public int getSch040EditMailSendKbn() {
        return sch040EditMailSendKbn__;
    }
    /**
     * <p>sch040EditMailSendKbn をセットします。
     * @param sch040EditMailSendKbn sch040EditMailSendKbn
     */
    public void setSch040EditMailSendKbn(int sch040EditMailSendKbn) {
        sch040EditMailSendKbn__ = sch040EditMailSendKbn;
    }
    /**
     * <p>sch040AttendDelFlg を取得します。
     * @return sch040AttendDelFlg
     */
    public int getSch040AttendDelFlg() {
        return sch040AttendDelFlg__;
    }
    /**
     * <p>sch040AttendDelFlg をセットします。
     * @param sch040AttendDelFlg sch040AttendDelFlg
     */
    public void setSch040AttendDelFlg(int sch040AttendDelFlg) {
        sch040AttendDelFlg__ = sch040AttendDelFlg;
    }
    /**
     * <p>sch041AttendKbnText を取得します。
     * @return sch041AttendKbnText
     */
    public String getSch041AttendKbnText() {
        return sch041AttendKbnText__;
    }
    /**
     * <p>sch041AttendKbnText をセットします。
     * @param sch041AttendKbnText sch041AttendKbnText
     */
    public void setSch041AttendKbnText(String sch041AttendKbnText) {
        sch041AttendKbnText__ = sch041AttendKbnText;
    }
    /**
     * <p>sch040AttendAnsList を取得します。
     * @return sch040AttendAnsList
     */
    public List<Sch040AttendModel> getSch040AttendAnsList() {
        return sch040AttendAnsList__;
    }
    /**
     * <p>sch040AttendAnsList をセットします。
     * @param sch040AttendAnsList sch040AttendAnsList
     */
    public void setSch040AttendAnsList(List<Sch040AttendModel> sch040AttendAnsList) {
        sch040AttendAnsList__ = sch040AttendAnsList;
    }
    /**
     * <p>sch040UsrUkoFlg を取得します。
     * @return sch040UsrUkoFlg
     */
    public int getSch040UsrUkoFlg() {
        return sch040UsrUkoFlg__;
    }
    /**
     * <p>sch040UsrUkoFlg をセットします。
     * @param sch040UsrUkoFlg sch040UsrUkoFlg
     */
    public void setSch040UsrUkoFlg(int sch040UsrUkoFlg) {
        sch040UsrUkoFlg__ = sch040UsrUkoFlg;
    }
    /**
     * <p>sch040ReminderUserCombo を取得します。
     * @return sch040ReminderUserCombo
     */
    public ArrayList<LabelValueBean> getSch040ReminderUserCombo() {
        return sch040ReminderUserCombo__;
    }
    /**
     * <p>sch040ReminderUserCombo をセットします。
     * @param sch040ReminderUserCombo sch040ReminderUserCombo
     */
    public void setSch040ReminderUserCombo(
            ArrayList<LabelValueBean> sch040ReminderUserCombo) {
        sch040ReminderUserCombo__ = sch040ReminderUserCombo;
    }
    /**
     * <p>sch040ReminderGroupCombo を取得します。
     * @return sch040ReminderGroupCombo
     */
    public ArrayList<LabelValueBean> getSch040ReminderGroupCombo() {
        return sch040ReminderGroupCombo__;
    }
    /**
     * <p>sch040ReminderGroupCombo をセットします。
     * @param sch040ReminderGroupCombo sch040ReminderGroupCombo
     */
    public void setSch040ReminderGroupCombo(
            ArrayList<LabelValueBean> sch040ReminderGroupCombo) {
        sch040ReminderGroupCombo__ = sch040ReminderGroupCombo;
    }
    /**
     * <p>sch040ReminderTargetCombo を取得します。
     * @return sch040ReminderTargetCombo
     */
    public ArrayList<LabelValueBean> getSch040ReminderTargetCombo() {
        return sch040ReminderTargetCombo__;
    }
    /**
     * <p>sch040ReminderTargetCombo をセットします。
     * @param sch040ReminderTargetCombo sch040ReminderTargetCombo
     */
    public void setSch040ReminderTargetCombo(
            ArrayList<LabelValueBean> sch040ReminderTargetCombo) {
        sch040ReminderTargetCombo__ = sch040ReminderTargetCombo;
    }
    /**
     * <p>sch040ReminderUser を取得します。
     * @return sch040ReminderUser
     */
    public String getSch040ReminderUser() {
        return sch040ReminderUser__;
    }
    /**
     * <p>sch040ReminderUser をセットします。
     * @param sch040ReminderUser sch040ReminderUser
     */
    public void setSch040ReminderUser(String sch040ReminderUser) {
        sch040ReminderUser__ = sch040ReminderUser;
    }
    /**
     * <p>sch040ReminderGroup を取得します。
     * @return sch040ReminderGroup
     */
    public String getSch040ReminderGroup() {
        return sch040ReminderGroup__;
    }
    /**
     * <p>sch040ReminderGroup をセットします。
     * @param sch040ReminderGroup sch040ReminderGroup
     */
    public void setSch040ReminderGroup(String sch040ReminderGroup) {
        sch040ReminderGroup__ = sch040ReminderGroup;
    }
    /**
     * <p>sch040ReminderTarget を取得します。
     * @return sch040ReminderTarget
     */
    public String getSch040ReminderTarget() {
        return sch040ReminderTarget__;
    }
    /**
     * <p>sch040ReminderTarget をセットします。
     * @param sch040ReminderTarget sch040ReminderTarget
     */
    public void setSch040ReminderTarget(String sch040ReminderTarget) {
        sch040ReminderTarget__ = sch040ReminderTarget;
    }
    /**
     * <p>sch040ReminderUserText を取得します。
     * @return sch040ReminderUserText
     */
    public String getSch040ReminderUserText() {
        return sch040ReminderUserText__;
    }
    /**
     * <p>sch040ReminderUserText をセットします。
     * @param sch040ReminderUserText sch040ReminderUserText
     */
    public void setSch040ReminderUserText(String sch040ReminderUserText) {
        sch040ReminderUserText__ = sch040ReminderUserText;
    }
    /**
     * <p>sch040ReminderGroupText を取得します。
     * @return sch040ReminderGroupText
     */
    public String getSch040ReminderGroupText() {
        return sch040ReminderGroupText__;
    }
    /**
     * <p>sch040ReminderGroupText をセットします。
     * @param sch040ReminderGroupText sch040ReminderGroupText
     */
    public void setSch040ReminderGroupText(String sch040ReminderGroupText) {
        sch040ReminderGroupText__ = sch040ReminderGroupText;
    }
    /**
     * <p>sch040ReminderTargetText を取得します。
     * @return sch040ReminderTargetText
     */
    public String getSch040ReminderTargetText() {
        return sch040ReminderTargetText__;
    }
    /**
     * <p>sch040ReminderTargetText をセットします。
     * @param sch040ReminderTargetText sch040ReminderTargetText
     */
    public void setSch040ReminderTargetText(String sch040ReminderTargetText) {
        sch040ReminderTargetText__ = sch040ReminderTargetText;
    }
    /**
     * <p>sch040ReminderEditMode を取得します。
     * @return sch040ReminderEditMode
     */
    public SchEnumRemindMode getSch040ReminderEditMode() {
        return sch040ReminderEditMode__;
    }
    /**
     * <p>sch040ReminderEditMode をセットします。
     * @param sch040ReminderEditMode sch040ReminderEditMode
     */
    public void setSch040ReminderEditMode(SchEnumRemindMode sch040ReminderEditMode) {
        sch040ReminderEditMode__ = sch040ReminderEditMode;
    }

    /**
     * <p>sch040binSid を取得します。
     * @return sch040binSid
     */
    public long getSch040binSid() {
        return sch040binSid__;
    }
    /**
     * <p>sch040binSid をセットします。
     * @param sch040binSid sch040binSid
     */
    public void setSch040binSid(long sch040binSid) {
        sch040binSid__ = sch040binSid;
    }
    /**
     * <p>sch040file を取得します。
     * @return sch040file
     */
    public Object getSch040fileForm() {
        return sch040file__;
    }
    /**
     * <p>sch040file をセットします。
     * @param sch040file sch040file
     */
    public void setSch040fileForm(Object sch040file) {
        if (!(sch040file instanceof String)) {
            this.sch040file__ = (List<FormFile>) sch040file;
        }
    }
    /**
     * <p>sch040file を取得します。
     * @return sch040file
     */
    public FormFile[] getSch040file() {
        if (this.sch040file__ == null) {
            return null;
        }
        return sch040file__.toArray(new FormFile[sch040file__.size()]);
    }
    /**
     * <p>sch040file をセットします。
     * @param sch040file sch040file
     */
    public void setSch040file(FormFile[] sch040file) {
        this.sch040file__ = new ArrayList<FormFile>();
        if (sch040file == null) {
            return;
        }
        for (FormFile file : sch040file) {
            sch040file__.add(file);
        }
    }

    /**
     * <p>sch040file を取得します。
     * @param index インデックス
     * @return sch040file
     */
    public FormFile getSch040file(int index) {
        if (sch040file__.size() <= index) {
            return null;
        }
        return sch040file__.get(index);
    }
    /**
     * <p>sch040file をセットします。
     * @param index インデックス
     * @param sch040file sch040file
     */
    public void setSch040file(int index, FormFile sch040file) {
        while (sch040file__.size() <= index) {
            sch040file__.add(null);
        }
        sch040file__.remove(index);
        sch040file__.add(index, sch040file);
    }
    /**
     * <p>sch040FileLabelList を取得します。
     * @return sch040FileLabelList
     */
    public List<LabelValueBean> getSch040FileLabelList() {
        return sch040FileLabelList__;
    }
    /**
     * <p>sch040FileLabelList をセットします。
     * @param sch040FileLabelList sch040FileLabelList
     */
    public void setSch040FileLabelList(List<LabelValueBean> sch040FileLabelList) {
        sch040FileLabelList__ = sch040FileLabelList;
    }
    /**
     * <p>sch040selectFiles を取得します。
     * @return sch040selectFiles
     */
    public String[] getSch040selectFiles() {
        return sch040selectFiles__;
    }
    /**
     * <p>sch040selectFiles をセットします。
     * @param sch040selectFiles sch040selectFiles
     */
    public void setSch040selectFiles(String[] sch040selectFiles) {
        sch040selectFiles__ = sch040selectFiles;
    }
    /**
     * <p>sch040ViewFileList を取得します。
     * @return sch040ViewFileList
     */
    public List<CmnBinfModel> getSch040ViewFileList() {
        return sch040ViewFileList__;
    }
    /**
     * <p>sch040ViewFileList をセットします。
     * @param sch040ViewFileList sch040ViewFileList
     */
    public void setSch040ViewFileList(List<CmnBinfModel> sch040ViewFileList) {
        sch040ViewFileList__ = sch040ViewFileList;
    }
    /**
     * <p>sch040AddedPublicTargetId を取得します。
     * @return sch040AddedPublicTargetId
     */
    public String getSch040AddedPublicTargetId() {
        return sch040AddedPublicTargetId__;
    }
    /**
     * <p>sch040AddedPublicTargetId をセットします。
     * @param sch040AddedPublicTargetId sch040AddedPublicTargetId
     */
    public void setSch040AddedPublicTargetId(String sch040AddedPublicTargetId) {
        sch040AddedPublicTargetId__ = sch040AddedPublicTargetId;
    }
    /**
     * <p>sch040DelPublicTargetId を取得します。
     * @return sch040DelPublicTargetId
     */
    public String getSch040DelPublicTargetId() {
        return sch040DelPublicTargetId__;
    }
    /**
     * <p>sch040DelPublicTargetId をセットします。
     * @param sch040DelPublicTargetId sch040DelPublicTargetId
     */
    public void setSch040DelPublicTargetId(String sch040DelPublicTargetId) {
        sch040DelPublicTargetId__ = sch040DelPublicTargetId;
    }
    /**
     * <p>sv_publicTarget を取得します。
     * @return sv_publicTarget
     */
    public String[] getSv_publicTarget() {
        return sv_publicTarget__;
    }
    /**
     * <p>sv_publicTarget をセットします。
     * @param sv_publicTarget sv_publicTarget
     */
    public void setSv_publicTarget(String[] sv_publicTarget) {
        sv_publicTarget__ = sv_publicTarget;
    }
    /**
     * <p>sch040PublicGroupSid を取得します。
     * @return sch040PublicGroupSid
     */
    public String getSch040PublicGroupSid() {
        return sch040PublicGroupSid__;
    }
    /**
     * <p>sch040PublicGroupSid をセットします。
     * @param sch040PublicGroupSid sch040PublicGroupSid
     */
    public void setSch040PublicGroupSid(String sch040PublicGroupSid) {
        sch040PublicGroupSid__ = sch040PublicGroupSid;
    }
    /**
     * <p>sch040PublicGrpComboLabel を取得します。
     * @return sch040PublicGrpComboLabel
     */
    public List<LabelValueBean> getSch040PublicGrpComboLabel() {
        return sch040PublicGrpComboLabel__;
    }
    /**
     * <p>sch040PublicGrpComboLabel をセットします。
     * @param sch040PublicGrpComboLabel sch040PublicGrpComboLabel
     */
    public void setSch040PublicGrpComboLabel(List<LabelValueBean> sch040PublicGrpComboLabel) {
        sch040PublicGrpComboLabel__ = sch040PublicGrpComboLabel;
    }
    /**
     * <p>sch040PublicBelongLabel を取得します。
     * @return sch040PublicBelongLabel
     */
    public List<CmnUsrmInfModel> getSch040PublicBelongLabel() {
        return sch040PublicBelongLabel__;
    }
    /**
     * <p>sch040PublicBelongLabel をセットします。
     * @param sch040PublicBelongLabel sch040PublicBelongLabel
     */
    public void setSch040PublicBelongLabel(List<CmnUsrmInfModel> sch040PublicBelongLabel) {
        sch040PublicBelongLabel__ = sch040PublicBelongLabel;
    }
    /**
     * <p>sch040PublicGroupLabel を取得します。
     * @return sch040PublicGroupLabel
     */
    public List<GroupModel> getSch040PublicGroupLabel() {
        return sch040PublicGroupLabel__;
    }
    /**
     * <p>sch040PublicGroupLabel をセットします。
     * @param sch040PublicGroupLabel sch040PublicGroupLabel
     */
    public void setSch040PublicGroupLabel(List<GroupModel> sch040PublicGroupLabel) {
        sch040PublicGroupLabel__ = sch040PublicGroupLabel;
    }
    /**
     * <p>sch040PublicTargetList を取得します。
     * @return sch040PublicTargetList
     */
    public List<LabelValueBean> getSch040PublicTargetList() {
        return sch040PublicTargetList__;
    }
    /**
     * <p>sch040PublicTargetList をセットします。
     * @param sch040PublicTargetList sch040PublicTargetList
     */
    public void setSch040PublicTargetList(List<LabelValueBean> sch040PublicTargetList) {
        sch040PublicTargetList__ = sch040PublicTargetList;
    }
}
