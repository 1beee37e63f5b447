package jp.eldavel.v2.cmn;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import jp.eldavel.v2.cmn.model.GSTemporaryPathModel;

/**
 * <br>[機  能] 一時ディレクトリを操作する
 * <br>[解  説] 一時ファイルは (保存名).gsdat にデータ、(保存名).gsfilename に元のファイル名を保持する
 * <br>[備  考]
 */
public final class GSTemporaryPathUtil {

    /** データファイルの拡張子 */
    public static final String DATA_EXT = ".gsdat";
    /** ファイル名ファイルの拡張子 */
    public static final String NAME_EXT = ".gsfilename";

    /** インスタンス */
    private static final GSTemporaryPathUtil INSTANCE__ = new GSTemporaryPathUtil();

    /** コンストラクタ */
    private GSTemporaryPathUtil() {
    }

    /**
     * @return インスタンス
     */
    public static GSTemporaryPathUtil getInstance() {
        return INSTANCE__;
    }

    /**
     * <br>[機  能] 一時ディレクトリを作成する
     * <br>[解  説]
     * <br>[備  考]
     * @param tempDir 一時ディレクトリ
     * @throws IOException 入出力例外
     */
    public void createTempDir(GSTemporaryPathModel tempDir) throws IOException {
        Files.createDirectories(Paths.get(tempDir.getTempPath()));
    }

    /**
     * <br>[機  能] 一時ディレクトリを中身ごと削除する
     * <br>[解  説]
     * <br>[備  考]
     * @param tempDir 一時ディレクトリ
     * @throws IOException 入出力例外
     */
    public void deleteTempPath(GSTemporaryPathModel tempDir) throws IOException {
        Path dir = Paths.get(tempDir.getTempPath());
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(dir)) {
            for (Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(path);
            }
        }
    }

    /**
     * <br>[機  能] 一時ファイルを削除する
     * <br>[解  説]
     * <br>[備  考]
     * @param saveNames 保存名
     * @param tempDir 一時ディレクトリ
     * @throws IOException 入出力例外
     */
    public void deleteFile(String[] saveNames, GSTemporaryPathModel tempDir) throws IOException {
        for (String saveName : saveNames) {
            Files.deleteIfExists(Paths.get(tempDir.getTempPath(), saveName + DATA_EXT));
            Files.deleteIfExists(Paths.get(tempDir.getTempPath(), saveName + NAME_EXT));
        }
    }

    /**
     * <br>[機  能] 一時ファイルを保存する
     * <br>[解  説] データと元のファイル名を保存名で保持する
     * <br>[備  考]
     * @param tempDir 一時ディレクトリ
     * @param saveName 保存名
     * @param data データ
     * @param fileName 元のファイル名
     * @throws IOException 入出力例外
     */
    public void saveFile(String tempDir, String saveName, InputStream data, String fileName)
    throws IOException {
        Files.createDirectories(Paths.get(tempDir));
        Files.copy(data, Paths.get(tempDir, saveName + DATA_EXT));
        Files.write(Paths.get(tempDir, saveName + NAME_EXT),
                fileName.getBytes(StandardCharsets.UTF_8));
    }
}
