package jp.eldavel.v2.bbs;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.stream.Stream;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.io.IOToolsException;
import jp.eldavel.v2.bbs.dao.BbsForInfDao;
import jp.eldavel.v2.bbs.dao.BbsWriteInfDao;
import jp.eldavel.v2.bbs.model.BulletinDspModel;
import jp.eldavel.v2.bbs.model.BulletinForumDiskModel;
import jp.eldavel.v2.cmn.GSTemporaryPathUtil;

/**
 * <br>[機  能] 掲示板の共通ビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 */
public class BbsBiz {

    /**
     * <br>[機  能] スレッドのタイトルとフォーラム名を取得する
     * <br>[解  説] 該当なしは空のモデル
     * <br>[備  考]
     * @param con コネクション
     * @param btiSid スレッドSID
     * @return スレッド
     * @throws SQLException SQL実行時例外
     */
    public BulletinDspModel getThreadData(Connection con, int btiSid) throws SQLException {
        BulletinDspModel ret = new BbsForInfDao(con).getThreadData(btiSid);
        return ret == null ? new BulletinDspModel() : ret;
    }

    /**
     * <br>[機  能] 書き込みの内容、投稿者グループと添付ファイルを取得する
     * <br>[解  説] 該当なしは空のモデル
     * <br>[備  考]
     * @param con コネクション
     * @param bwiSid 書き込みSID
     * @return 書き込み
     * @throws SQLException SQL実行時例外
     */
    public BulletinDspModel getWriteData(Connection con, int bwiSid) throws SQLException {
        BbsWriteInfDao dao = new BbsWriteInfDao(con);
        BulletinDspModel ret = dao.getWriteData(bwiSid);
        if (ret == null) {
            return new BulletinDspModel();
        }
        ret.setTmpFileList(dao.getTmpFileList(bwiSid));
        return ret;
    }

    /**
     * <br>[機  能] フォーラム情報を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @param bfiSid フォーラムSID
     * @return フォーラム 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public BulletinDspModel getForumData(Connection con, int bfiSid) throws SQLException {
        return new BbsForInfDao(con).getForumData(bfiSid);
    }

    /**
     * <br>[機  能] フォーラムのディスク容量制限と使用済みの容量を取得する
     * <br>[解  説] 該当なしは制限なし
     * <br>[備  考]
     * @param con コネクション
     * @param bfiSid フォーラムSID
     * @return ディスク容量
     * @throws SQLException SQL実行時例外
     */
    public BulletinForumDiskModel getForumDiskData(Connection con, int bfiSid)
    throws SQLException {
        BulletinForumDiskModel ret = new BbsForInfDao(con).getForumDiskData(bfiSid);
        return ret == null ? new BulletinForumDiskModel() : ret;
    }

    /**
     * <br>[機  能] 書き込み内容のサイズ(UTF-8のバイト数)を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param value 書き込み内容
     * @return サイズ
     * @throws UnsupportedEncodingException 非サポートエンコード例外
     */
    public long getWriteSize(String value) throws UnsupportedEncodingException {
        return NullDefault.getString(value, "").getBytes("UTF-8").length;
    }

    /**
     * <br>[機  能] 一時ディレクトリの添付ファイルの合計サイズを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param tempDir 一時ディレクトリ
     * @return サイズ
     * @throws IOToolsException ファイル操作例外
     */
    public long getWriteTempFileSize(String tempDir) throws IOToolsException {
        Path dir = Paths.get(tempDir);
        if (!Files.isDirectory(dir)) {
            return 0;
        }
        long size = 0;
        try (Stream<Path> files = Files.list(dir)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (file.toString().endsWith(GSTemporaryPathUtil.DATA_EXT)) {
                    size += Files.size(file);
                }
            }
        } catch (IOException e) {
            throw new IOToolsException(tempDir, e);
        }
        return size;
    }
}
