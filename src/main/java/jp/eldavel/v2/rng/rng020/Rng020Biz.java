package jp.eldavel.v2.rng.rng020;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.date.UDate;
import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.config.PluginConfig;
import jp.eldavel.v2.cmn.dao.AuthDao;
import jp.eldavel.v2.cmn.dao.BaseUserModel;
import jp.eldavel.v2.cmn.dao.MlCountMtController;
import jp.eldavel.v2.cmn.exception.TempFileException;
import jp.eldavel.v2.cmn.model.GSTemporaryPathModel;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.cmn.model.base.CmnBinfModel;
import jp.eldavel.v2.rng.RtpNotfoundException;
import jp.eldavel.v2.rng.dao.RngRequestDao;
import jp.eldavel.v2.rng.dao.RngTemplateDao;
import jp.eldavel.v2.rng.model.RingiRequestModel;
import jp.eldavel.v2.rng.model.RngAconfModel;
import jp.eldavel.v2.rng.model.RngInputItemModel;
import jp.eldavel.v2.rng.model.RngKeiroStepModel;
import jp.eldavel.v2.rng.model.RngTemplateModel;
import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v3.mbh.rng040.Rng020WrapedParamModel;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] 稟議登録のビジネスロジック
 * <br>[解  説] 稟議はタイトル・内容・入力項目・申請経路・確認経路・添付ファイルを持ち、
 *              テンプレートから作成できる。経路はステップ(0から)ごとのユーザSIDで表す
 * <br>[備  考]
 */
public class Rng020Biz {

    /** 経路区分 申請経路 */
    public static final int KBN_KEIRO = 0;
    /** 経路区分 確認経路 */
    public static final int KBN_KAKUNIN = 1;
    /** テンプレート種別 個人 */
    public static final int RTP_TYPE_PERSONAL = 2;

    /** コネクション */
    private Connection con__ = null;
    /** リクエスト情報 */
    private RequestModel reqMdl__ = null;

    /**
     * コンストラクタ
     * @param con コネクション
     * @param reqMdl リクエスト情報
     */
    public Rng020Biz(Connection con, RequestModel reqMdl) {
        con__ = con;
        reqMdl__ = reqMdl;
    }

    /**
     * <br>[機  能] 経路(ステップ→ユーザSID)を保持するMapを作成する
     * <br>[解  説] ステップの数値順に並ぶ
     * <br>[備  考]
     * @return 経路
     */
    public static Map<String, String[]> createKeiroMap() {
        return new TreeMap<String, String[]>(
                Comparator.comparingLong((String key) -> NullDefault.getLong(key, Long.MAX_VALUE))
                    .thenComparing(Comparator.naturalOrder()));
    }

    /**
     * <br>[機  能] 初期表示データを設定する
     * <br>[解  説] 稟議SIDの指定があれば稟議の内容を設定し、添付ファイルを一時ディレクトリへコピーする。
     *              無ければテンプレートの内容・経路・入力項目を設定する
     * <br>[備  考]
     * @param req リクエスト(サンプルファイルのダウンロードURLに使用)
     * @param param パラメータ
     * @param appRoot アプリケーションルートパス
     * @param tempDir 一時ディレクトリ
     * @param usrMdl セッションユーザ
     * @param setTemplate true:テンプレートの内容を設定する
     * @throws SQLException SQL実行時例外
     * @throws IOException 入出力例外
     * @throws TempFileException 添付ファイルが存在しない
     * @throws RtpNotfoundException テンプレートが存在しない
     */
    public void setInitData(HttpServletRequest req, Rng020WrapedParamModel param, String appRoot,
            GSTemporaryPathModel tempDir, BaseUserModel usrMdl, boolean setTemplate)
    throws SQLException, IOException, TempFileException, RtpNotfoundException {
        param.setRng020verUpdated(0);
        param.setRng020keiroAutoChanged(0);
        RngTemplateDao rtpDao = new RngTemplateDao(con__);
        if (param.getRngSid() >= 0) {
            RngRequestDao dao = new RngRequestDao(con__);
            RingiRequestModel rng = dao.select(param.getRngSid());
            param.setRng020Title(rng.getRngTitle());
            param.setRng020Content(rng.getRngContent());
            param.setRng020rtpSid(rng.getRtpSid());
            param.setRng020rtpVer(rng.getRtpVer());
            param.getRng020input().loadItems(dao.selectInput(rng.getRngSid()));
            __setKeiro(param, dao.selectKeiro(rng.getRngSid()));
            String dateStr = new UDate().getDateString();
            int fileNum = 1;
            for (CmnBinfModel binMdl : dao.selectBin(rng.getRngSid())) {
                new CommonBiz().saveTempFile(
                        dateStr, binMdl, appRoot, tempDir.getTempPath(), fileNum++);
            }
            if (rng.getRtpSid() > 0) {
                __checkTemplateVer(param, rtpDao, __getTemplate(rtpDao, rng.getRtpSid()));
            }
        } else if (setTemplate && param.getRng020rtpSid() > 0) {
            RngTemplateModel rtpMdl = __getTemplate(rtpDao, param.getRng020rtpSid());
            param.setRng020Title(rtpMdl.getRtpTitle());
            param.setRng020Content(rtpMdl.getRtpContent());
            param.setRng020rtpVer(rtpMdl.getRtpVer());
            param.getRng020input().loadItems(rtpDao.selectInput(rtpMdl.getRtpSid()));
            __setKeiro(param, rtpDao.selectKeiro(rtpMdl.getRtpSid()));
        }
        setRedspData(param, tempDir);
        setDspData(param, appRoot, tempDir, usrMdl, true, ".." + req.getServletPath()
                + "?mobileType=1&CMD=templateFileDownload&rng040TemplateFileId={binSid}"
                + "&rng040rtpSid=" + param.getRng020rtpSid());
    }

    /**
     * <br>[機  能] 再表示時に、一時ディレクトリの添付ファイルを設定する
     * <br>[解  説]
     * <br>[備  考]
     * @param param パラメータ
     * @param tempDir 一時ディレクトリ
     * @throws IOException 入出力例外
     */
    public void setRedspData(Rng020WrapedParamModel param, GSTemporaryPathModel tempDir)
    throws IOException {
        param.setRng020TempFileList(new CommonBiz().getTempFileLabelList(tempDir.getTempPath()));
    }

    /**
     * <br>[機  能] 表示データを設定する
     * <br>[解  説] テンプレート名・種別・サンプルファイル、経路のユーザ名を設定し、経路の空のステップを
     *              詰める。初期表示以外はテンプレートの更新を確認する
     * <br>[備  考]
     * @param param パラメータ
     * @param appRoot アプリケーションルートパス
     * @param tempDir 一時ディレクトリ
     * @param usrMdl セッションユーザ
     * @param init true:初期表示
     * @param dlUrl サンプルファイルのダウンロードURL({binSid}をバイナリSIDに置き換える)
     * @throws SQLException SQL実行時例外
     * @throws RtpNotfoundException テンプレートが存在しない
     */
    public void setDspData(Rng020WrapedParamModel param, String appRoot,
            GSTemporaryPathModel tempDir, BaseUserModel usrMdl, boolean init, String dlUrl)
    throws SQLException, RtpNotfoundException {
        if (!init) {
            param.setRng020verUpdated(0);
            param.setRng020keiroAutoChanged(0);
        }
        param.setRng020keiroMap(__normalize(param.getRng020keiroMap()));
        param.setRng020kakuninKeiroMap(__normalize(param.getRng020kakuninKeiroMap()));

        List<LabelValueBean> sampleList = new ArrayList<LabelValueBean>();
        if (param.getRng020rtpSid() > 0) {
            RngTemplateDao rtpDao = new RngTemplateDao(con__);
            RngTemplateModel rtpMdl = __getTemplate(rtpDao, param.getRng020rtpSid());
            param.setRng020rtpType(rtpMdl.getRtpType());
            param.setRng020rtpSpecVer(rtpMdl.getRtpSpecVer());
            param.setRng020TemplateTitle(rtpMdl.getRtpTitle());
            if (!init) {
                __checkTemplateVer(param, rtpDao, rtpMdl);
            }
            for (CmnBinfModel binMdl : rtpDao.selectBin(rtpMdl.getRtpSid())) {
                sampleList.add(new LabelValueBean(binMdl.getBinFileName(),
                        dlUrl.replace("{binSid}", String.valueOf(binMdl.getBinSid()))));
            }
        }
        param.setRng020SampleFileList(sampleList);

        Map<String, String> nameMap = new HashMap<String, String>();
        AuthDao usrDao = new AuthDao(con__);
        for (Map<String, String[]> keiro
                : List.of(param.getRng020keiroMap(), param.getRng020kakuninKeiroMap())) {
            for (String[] usrSids : keiro.values()) {
                for (String usrSid : usrSids) {
                    BaseUserModel usr = usrDao.selectLogin(NullDefault.getInt(usrSid, -1));
                    nameMap.put(usrSid, usr == null
                            ? usrSid : usr.getUsisei() + " " + usr.getUsimei());
                }
            }
        }
        param.setRng020usrNameMap(nameMap);
    }

    /**
     * <br>[機  能] 選択されたテンプレートを受け付けられるかを判定する
     * <br>[解  説] テンプレートなしは汎用稟議、個人テンプレートは汎用稟議と個人テンプレートの使用が必要
     * <br>[備  考]
     * @param aconfMdl 基本設定
     * @param rtpSid テンプレートSID
     * @param rtpType テンプレート種別
     * @return true:受け付けられる
     */
    public boolean isAcceptTemplate(RngAconfModel aconfMdl, int rtpSid, int rtpType) {
        if (rtpSid == 0) {
            return aconfMdl.getRarHanyoFlg() == 1;
        }
        if (rtpType == RTP_TYPE_PERSONAL) {
            return aconfMdl.getRarHanyoFlg() == 1 && aconfMdl.getRarTemplatePersonalFlg() == 1;
        }
        return true;
    }

    /**
     * <br>[機  能] テンプレートをセッションユーザが使用できるかを判定する
     * <br>[解  説] 存在する共有テンプレート、またはセッションユーザの個人テンプレート
     * <br>[備  考]
     * @param rtpSid テンプレートSID
     * @return true:使用できる
     * @throws SQLException SQL実行時例外
     */
    public boolean isUseableTemplate(int rtpSid) throws SQLException {
        RngTemplateModel rtpMdl = new RngTemplateDao(con__).select(rtpSid);
        return rtpMdl != null && (rtpMdl.getRtpType() != RTP_TYPE_PERSONAL
                || rtpMdl.getUsrSid() == reqMdl__.getSmodel().getUsrsid());
    }

    /**
     * <br>[機  能] 経路のユーザが使用できるかを確認する
     * <br>[解  説] 削除された(存在しない)ユーザ、無効のユーザごとにエラーを返す
     * <br>[備  考]
     * @param keiroMap 経路
     * @param kbn 経路区分 0:申請経路 1:確認経路
     * @return エラー
     * @throws SQLException SQL実行時例外
     */
    public ActionErrors chkRTKuseable(Map<String, String[]> keiroMap, int kbn)
    throws SQLException {
        ActionErrors errors = new ActionErrors();
        String keiroName = new GsMessage(reqMdl__).getMessage(
                kbn == KBN_KEIRO ? "rng.keiro" : "rng.kakunin.keiro");
        AuthDao usrDao = new AuthDao(con__);
        for (String[] usrSids : keiroMap.values()) {
            for (String usrSid : usrSids) {
                BaseUserModel usr = usrDao.selectLogin(NullDefault.getInt(usrSid, -1));
                if (usr == null || usr.getUsrUkoFlg() == 1) {
                    String name = usr == null ? usrSid : usr.getUsisei() + " " + usr.getUsimei();
                    errors.add("keiro" + kbn,
                            new ActionMessage("error.rng.keiro.unuseable", keiroName, name));
                }
            }
        }
        return errors;
    }

    /**
     * <br>[機  能] 稟議をユーザが参照できるかを判定する
     * <br>[解  説] 申請者または経路のユーザが参照できる。編集(処理モード1)は申請者本人の草稿のみ
     * <br>[備  考]
     * @param usrSid ユーザSID
     * @param rngSid 稟議SID
     * @param cmdMode 処理モード
     * @return true:参照できる
     * @throws SQLException SQL実行時例外
     */
    public boolean chkViewRingi(int usrSid, int rngSid, int cmdMode) throws SQLException {
        return new RngRequestDao(con__).countViewable(rngSid, usrSid, cmdMode == 1) > 0;
    }

    /**
     * <br>[機  能] 稟議を登録する
     * <br>[解  説] 草稿の編集(処理モード1)は同じ稟議SIDで更新する。経路、入力項目、
     *              一時ディレクトリの添付ファイルを登録する
     * <br>[備  考] 申請の通知(ショートメール)はこの部分にはない
     * @param param パラメータ
     * @param cntCon 採番コントローラ
     * @param appRoot アプリケーションルートパス
     * @param tempDir 一時ディレクトリ
     * @param mode 0:申請 1:草稿
     * @param pconfig プラグイン設定
     * @param smailPluginUseFlg ショートメールの使用可否
     * @param reqMdl リクエスト情報
     * @return 登録した稟議
     * @throws SQLException SQL実行時例外
     * @throws IOException 入出力例外
     */
    public RingiRequestModel entryRingiData(Rng020WrapedParamModel param,
            MlCountMtController cntCon, String appRoot, String tempDir, int mode,
            PluginConfig pconfig, boolean smailPluginUseFlg, RequestModel reqMdl)
    throws SQLException, IOException {
        int usrSid = reqMdl.getSmodel().getUsrsid();
        RingiRequestModel model = new RingiRequestModel();
        if (param.getRngCmdMode() == 1 && param.getRngSid() >= 0) {
            model.setRngSid(param.getRngSid());
        } else {
            model.setRngSid((int) cntCon.getSaibanNumber(con__, "ringi", "rngsid", usrSid));
        }
        model.setRngTitle(param.getRng020Title());
        model.setRngContent(param.getRng020Content());
        model.setRngApplicate(usrSid);
        model.setRngStatus(mode == 1 ? 0 : 1);
        model.setRtpSid(param.getRng020rtpSid());
        model.setRtpVer(param.getRng020rtpVer());

        RngRequestDao dao = new RngRequestDao(con__);
        dao.save(model);
        int kbn = KBN_KEIRO;
        for (Map<String, String[]> keiro
                : List.of(param.getRng020keiroMap(), param.getRng020kakuninKeiroMap())) {
            int sort = 0;
            for (String[] usrSids : __normalize(keiro).values()) {
                for (String sid : usrSids) {
                    RngKeiroStepModel step = new RngKeiroStepModel();
                    step.setRksKbn(kbn);
                    step.setRksSort(sort);
                    step.setUsrSid(Integer.parseInt(sid));
                    dao.insertKeiro(model.getRngSid(), step);
                }
                sort++;
            }
            kbn = KBN_KAKUNIN;
        }
        for (RngInputItemModel item : param.getRng020input().toItemList()) {
            dao.insertInput(model.getRngSid(), item);
        }
        for (String binSid : new CommonBiz().insertBinInfo(
                con__, tempDir, appRoot, cntCon, usrSid, new UDate())) {
            dao.insertBin(model.getRngSid(), Long.parseLong(binSid));
        }
        return model;
    }

    /**
     * <br>[機  能] 登録した稟議のログ出力用の内容を作成する
     * <br>[解  説]
     * <br>[備  考]
     * @param model 登録した稟議
     * @param param パラメータ
     * @param reqMdl リクエスト情報
     * @param con コネクション
     * @return 内容
     */
    public String outputRingiData(RingiRequestModel model, Rng020WrapedParamModel param,
            RequestModel reqMdl, Connection con) {
        GsMessage gsMsg = new GsMessage(reqMdl);
        String ret = "[" + gsMsg.getMessage("cmn.title") + "] " + model.getRngTitle();
        if (model.getRtpSid() > 0) {
            ret += System.getProperty("line.separator")
                    + "[" + gsMsg.getMessage("cmn.template") + "] "
                    + param.getRng020TemplateTitle();
        }
        return ret;
    }

    /**
     * <br>[機  能] サンプルファイルをダウンロードできるかを判定する
     * <br>[解  説] 使用できるテンプレートのサンプルファイルのみ可
     * <br>[備  考]
     * @param rtpSid テンプレートSID
     * @param binSid バイナリSID
     * @return true:ダウンロードできる
     * @throws SQLException SQL実行時例外
     */
    public boolean isCheckDLSampleTemp(int rtpSid, Long binSid) throws SQLException {
        return isUseableTemplate(rtpSid) && new RngTemplateDao(con__).isTemplateBin(rtpSid, binSid);
    }

    /**
     * <br>[機  能] テンプレートを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param rtpDao DAO
     * @param rtpSid テンプレートSID
     * @return テンプレート
     * @throws SQLException SQL実行時例外
     * @throws RtpNotfoundException テンプレートが存在しない
     */
    private static RngTemplateModel __getTemplate(RngTemplateDao rtpDao, int rtpSid)
    throws SQLException, RtpNotfoundException {
        RngTemplateModel rtpMdl = rtpDao.select(rtpSid);
        if (rtpMdl == null) {
            throw new RtpNotfoundException();
        }
        return rtpMdl;
    }

    /**
     * <br>[機  能] 経路の行を申請経路・確認経路に設定する
     * <br>[解  説]
     * <br>[備  考]
     * @param param パラメータ
     * @param steps 経路の行
     */
    private static void __setKeiro(Rng020WrapedParamModel param, List<RngKeiroStepModel> steps) {
        param.setRng020keiroMap(__toKeiroMap(steps, KBN_KEIRO));
        param.setRng020kakuninKeiroMap(__toKeiroMap(steps, KBN_KAKUNIN));
    }

    /**
     * <br>[機  能] 経路の行から一つの経路を作成する
     * <br>[解  説]
     * <br>[備  考]
     * @param steps 経路の行
     * @param kbn 経路区分
     * @return 経路
     */
    private static Map<String, String[]> __toKeiroMap(List<RngKeiroStepModel> steps, int kbn) {
        Map<Integer, List<String>> work = new TreeMap<Integer, List<String>>();
        Map<String, String[]> ret = createKeiroMap();
        for (RngKeiroStepModel step : steps) {
            if (step.getRksKbn() == kbn) {
                work.computeIfAbsent(step.getRksSort(), k -> new ArrayList<String>())
                    .add(String.valueOf(step.getUsrSid()));
            }
        }
        work.forEach((key, sids) -> ret.put(String.valueOf(key), sids.toArray(new String[0])));
        return __normalize(ret);
    }

    /**
     * <br>[機  能] 経路の空のステップを除き、ステップを0から振り直す
     * <br>[解  説] ユーザSIDでない値、重複は除く
     * <br>[備  考]
     * @param keiroMap 経路
     * @return 経路
     */
    private static Map<String, String[]> __normalize(Map<String, String[]> keiroMap) {
        Map<String, String[]> ret = createKeiroMap();
        for (String[] usrSids : keiroMap.values()) {
            List<String> sids = new ArrayList<String>();
            for (String sid : usrSids) {
                if (NullDefault.getInt(sid, -1) >= 0 && !sids.contains(sid.trim())) {
                    sids.add(sid.trim());
                }
            }
            if (!sids.isEmpty()) {
                ret.put(String.valueOf(ret.size()), sids.toArray(new String[0]));
            }
        }
        return ret;
    }

    /**
     * <br>[機  能] テンプレートが画面を開いた後で更新されたかを確認する
     * <br>[解  説] 更新された場合はバージョンを更新し、入力項目を新しい定義にする(値は順に引き継ぐ)。
     *              テンプレートの経路があり、画面の経路と異なる場合はテンプレートの経路にする
     * <br>[備  考] 更新区分 1:テンプレート 2:経路
     * @param param パラメータ
     * @param rtpDao DAO
     * @param rtpMdl テンプレート
     * @throws SQLException SQL実行時例外
     */
    private static void __checkTemplateVer(Rng020WrapedParamModel param, RngTemplateDao rtpDao,
            RngTemplateModel rtpMdl) throws SQLException {
        if (rtpMdl.getRtpVer() == param.getRng020rtpVer()) {
            return;
        }
        param.setRng020rtpVer(rtpMdl.getRtpVer());
        param.setRng020verUpdated(1);

        String[] values = param.getRng020input().getValue();
        List<RngInputItemModel> items = rtpDao.selectInput(rtpMdl.getRtpSid());
        for (int i = 0; i < items.size() && i < values.length; i++) {
            items.get(i).setRiiValue(values[i]);
        }
        param.getRng020input().loadItems(items);

        List<RngKeiroStepModel> steps = rtpDao.selectKeiro(rtpMdl.getRtpSid());
        Map<String, String[]> keiro = __toKeiroMap(steps, KBN_KEIRO);
        Map<String, String[]> kakunin = __toKeiroMap(steps, KBN_KAKUNIN);
        if (!steps.isEmpty()
                && (!__toString(keiro).equals(__toString(param.getRng020keiroMap()))
                || !__toString(kakunin).equals(__toString(param.getRng020kakuninKeiroMap())))) {
            param.setRng020keiroMap(keiro);
            param.setRng020kakuninKeiroMap(kakunin);
            param.setRng020verUpdated(2);
            param.setRng020keiroAutoChanged(1);
        }
    }

    /**
     * <br>[機  能] 経路を比較用の文字列にする
     * <br>[解  説]
     * <br>[備  考]
     * @param keiroMap 経路
     * @return 文字列
     */
    private static String __toString(Map<String, String[]> keiroMap) {
        StringBuilder sb = new StringBuilder();
        for (String[] usrSids : __normalize(keiroMap).values()) {
            sb.append(String.join(",", usrSids)).append('|');
        }
        return sb.toString();
    }
}
