/*
 * Wraps android.util.Log with a per-instance prefix tag, an on/off switch and a set of silenced
 * caller tags, and can also append each entry to dated text files. The level methods all pass into
 * log, which builds the full tag as prefix, underscore and caller tag, prints to logcat, and, when
 * file writing is on, starts a thread that calls writeLog. writeLog picks the current file through
 * findFile, which moves to a numbered name once a file passes maxFileSize. Whenever it creates a
 * new file, writeLog calls deleteEarliestFile to prune the directory. getDefaultInstance hands out
 * one shared logger, and newInstance builds independent ones.
 */
package com.dralero.cpay.midsdk.dev.common.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PrivateLogger {

    /** 长度对齐 **/
    public enum Level {
        VERBOSE("verbose"),
        DEBUG("debug"),
        INFO("info"),
        WARN("warn"),
        ERROR("error");

        private String descp;

        Level(String descp) {
            this.descp = descp;
        }

        public String getDescp() {
            return descp;
        }

        /**
         * Pads the label with trailing spaces to the length of "verbose" (7) so file entries line
         * up; for example, "info" becomes "info   ". The spaces are appended to descp itself, so
         * after the first call getDescp also returns the padded text, and later calls add nothing
         * because the length already matches. It is synchronized since it changes an enum constant
         * shared by every logger and thread.
         */
        public synchronized String getAlignedLabel() {
            int maxLen = Level.VERBOSE.getDescp().length();
            if (descp.length() < maxLen) {
                int n = maxLen - descp.length();
                for (int i = 0; i < n; i++) {
                    this.descp += " ";
                }
            }
            return descp;
        }
    }

    private static final String DEFAULT_TAG_PREFFIX = "MIDLogger";

    private static final String DIVIDER = "  ";

    private static final String TAG_SEPERATION = "_";

    private static final String FILE_SUFFIX = "MidSDK";



    private String tag;

    private boolean toggle;

    /**
     * Created lazily by getDefaultInstance and shared by all its callers.
     */
    private static PrivateLogger defaultInstance;

    /**
     * Holds caller tags whose entries are dropped; log matches the raw tag passed in, not the
     * prefixed one.
     */
    private Set<String> tagFilter;

    /**
     * When the log directory holds more entries than this, deleteEarliestFile removes the oldest
     * one.
     */
    private int maxFileCounts = 10; //最大文件数量


    /**
     * A file already larger than this many bytes (1,048,576) is left alone, and findFile moves on
     * to the next numbered name.
     */
    private long maxFileSize = 1 * 1024 * 1024; // 1M.

    private static final int DEFAULT_MAX_FILE_COUNTS = 10; //默认最大的日志文件数量

    private static final long DEFAULT_MAX_FILE_SIZE = 1 * 1024 * 1024; // 1M. 默认文件最大容度

    private static final String DEFAULT_LOG_DIC = Environment.getExternalStorageDirectory()
            + File.separator + "DraleroAppLog" +  File.separator + "com.dralero.cpay.midsdk";   // 默认存储路径
    private String logFileDir = DEFAULT_LOG_DIC;
    /**
     * Off by default, so entries reach only logcat until setWriteLog(true) is called.
     */
    private boolean isWriteLog = false;

    /**
     * A null tag falls back to DEFAULT_TAG_PREFFIX; logging starts switched on with an empty
     * filter.
     */
    private PrivateLogger(String tag) {
        if(tag == null)
            this.tag = DEFAULT_TAG_PREFFIX;
        else
            this.tag = tag;
        this.toggle = true;
        tagFilter = new HashSet<>();
    }

    public static PrivateLogger getDefaultInstance() {
        if (null == defaultInstance) {
            defaultInstance = new PrivateLogger(null);
            // Replaces the constructor's fallback prefix, so the shared logger's entries show
            // "MidLayerSDK" as their prefix.
            defaultInstance.setGlobalTag("MidLayerSDK");
        }
        return defaultInstance;
    }

    public static PrivateLogger newInstance(String defTag) {
        return new PrivateLogger(defTag);
    }

    public void setGlobalTag(String tag){
        this.tag = tag;
    }

    public void setLogDirectory(String logDir) {
        this.logFileDir = logDir;
    }

    public String getLogDirectory() {
        return logFileDir;
    }

    public boolean isWriteLog() {
        return isWriteLog;
    }

    public void setWriteLog(boolean writeLog) {
        isWriteLog = writeLog;
    }

    /**
     * Adds to the existing filter rather than replacing it; a null or empty array clears the whole
     * filter, and null or blank entries are skipped.
     */
    public void setTagFilter(String[] tag){
        if(tag == null || tag.length == 0){
            tagFilter.clear();
            return;
        }
        for (String s : tag) {
            if(s != null && !s.trim().isEmpty()){
                tagFilter.add(s);
            }
        }
    }

    /**
     * A null caller tag yields the prefix followed by a bare underscore, for example
     * "MidLayerSDK_".
     */
    private String combination(String tag){
        if(tag == null)
            tag = "";
        return this.tag + TAG_SEPERATION + tag;
    }

    public void toggle(boolean toggle){
        this.toggle = toggle;
    }

    public boolean isDebug(){
        return this.toggle;
    }

    public void verbose(String tag,String msg) {
        log(Level.VERBOSE, tag, msg);
    }
    public void verbose(Class clazz,String msg) {
        String tag = clazz.getSimpleName();
        log(Level.VERBOSE, tag, msg);
    }

    public void debug(String tag,String msg) {
        log(Level.DEBUG, tag, msg);
    }
    public void debug(Class clazz,String msg) {
        String tag = clazz.getSimpleName();
        log(Level.DEBUG, tag, msg);
    }

    public void info(String tag,String msg) {
        log(Level.INFO, tag, msg);
    }
    public void info(Class clazz,String msg) {
        String tag = clazz.getSimpleName();
        log(Level.INFO, tag, msg);
    }

    public void warn(String tag,String msg) {
        log(Level.WARN, tag, msg);
    }
    public void warn(Class clazz,String msg) {
        String tag = clazz.getSimpleName();
        log(Level.WARN, tag, msg);
    }

    public void error(String tag,String msg) {
        log(Level.ERROR, tag, msg);
    }
    public void error(Class clazz,String msg) {
        String tag = clazz.getSimpleName();
        log(Level.ERROR, tag, msg);
    }

    /**
     * A null throwable logs nothing; otherwise the full stack trace becomes the message.
     */
    public void error(String tag, Throwable throwable) {
        if(throwable == null) return;
        String msg = printStackTraceToString(throwable);
        log(Level.ERROR, tag, msg);
    }

    /**
     * Returns false when logging is switched off or the caller tag is filtered, and true once the
     * entry goes to logcat; the outcome of the file write is not reported.
     */
    public boolean log(Level level, String tag, String msg){
        final String tags = combination(tag);
        if(tags == null || !toggle) return false;

        if(tagFilter.contains(tag)) return false;

        switch (level) {
            case VERBOSE:
                Log.v(tags, msg);
                break;
            case DEBUG:
                Log.d(tags, msg);
                break;
            case INFO:
                Log.i(tags, msg);
                break;
            case WARN:
                Log.w(tags, msg);
                break;
            case ERROR:
                Log.e(tags, msg);
                break;
            default:
                break;
        }
        // Each call starts its own thread. writeLog is synchronized on this logger, so entries do
        // not interleave inside the file, but the threads may run in any order, so file lines can
        // appear in a different order than in logcat.
        if (isWriteLog) {
            final Level tempLevel = level;
            final String tempMsg = msg;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    writeLog(tempLevel, tags, tempMsg);
                }
            }).start();
        }
        return true;
    }

    private synchronized void writeLog(Level level, String tag, String msg) {
        // Gives up silently when no directory is set or it cannot be created.
        if(logFileDir == null) return ;
        File dir = new File(logFileDir);
        if(!dir.exists()){
            if(!dir.mkdirs()) return;
        }

        // 文件的查找
        File file = findFile(0);
        boolean issucc = true;
        // Pruning runs only right after a new file is created, so the directory is checked once
        // per new file, not on every entry; a failed creation drops the entry.
        if (!file.exists()) {
            try {
                issucc = file.createNewFile();
                deleteEarliestFile(dir);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            if(!issucc)return;
        }
        SimpleDateFormat format = new SimpleDateFormat();
        // "SS" prints milliseconds with at least two digits, so 5 ms shows as 05 and 123 ms as
        // 123.
        format.applyPattern("yyyy-MM-dd HH:mm:ss.SS");
        StringBuilder sb = new StringBuilder();
        // Builds one line: padded level, two spaces, timestamp, two spaces, prefixed tag, two
        // spaces, message.
        sb.append(level.getAlignedLabel()).append(DIVIDER).append(format.format(new Date())).append(DIVIDER)
                .append(tag).append(DIVIDER).append(msg);

        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file, true));
            // Starts a new line only when the file already has content, so the file never begins
            // with a blank line and never ends with a newline.
            if (file.length() != 0) {
                bw.newLine();
            }
            bw.write(new String(sb.toString().getBytes(), "UTF-8"));
            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 递归查找文件
     *
     * @param index
     *            文件的后缀，从0开始
     */
    private File findFile(int index) {
        // The name is today's date plus "_MidSDK.txt" for index 0 and "_MidSDK(n).txt" after that.
        // Recursion continues while the candidate exists and exceeds maxFileSize; for example, if
        // the base file and (1) are both over 1 MB, (2) is returned. The returned file may not
        // exist yet.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String name = format.format(new Date());
        if (index != 0) {
            name += TAG_SEPERATION + FILE_SUFFIX + "(" + index + ").txt";
        } else {
            name += TAG_SEPERATION + FILE_SUFFIX + ".txt";
        }
        File file = new File(logFileDir + File.separator + name);
        if (file.exists() && file.length() > maxFileSize) {
            return findFile(index + 1);
        } else {
            return file;
        }
    }

    /**
     * Removes at most one entry per call: the one with the oldest lastModified among everything
     * listed, and only when the count exceeds maxFileCounts. With 11 entries, one goes and 10
     * remain. Returns whether a deletion succeeded.
     */
    private boolean deleteEarliestFile(File dir){
        if(dir != null && dir.isDirectory()){
            File[] files = dir.listFiles();
            if(files != null && files.length > maxFileCounts){
                File earliest = null;
                for (int i = 0; i < files.length; i++) {
                    File temp = files[i];
                    if(earliest == null || temp.lastModified() < earliest.lastModified()){
                        earliest = temp;
                    }
                }
                if(earliest != null){
                    // Logs straight to logcat under the bare prefix, bypassing the toggle and the
                    // tag filter.
                    Log.w(tag, "正在删除日志文件==>" + earliest.getAbsolutePath());
                    return earliest.delete();
                }
            }
        }
        return false;
    }

    /**
     * printStackTrace打印Exception信息
     */
    private String printStackTraceToString(Throwable throwable) {
        StringWriter errors = new StringWriter();
        PrintWriter pw = new PrintWriter(errors, true);
        // Prints a leading blank line so the trace starts on its own line below the logcat tag or
        // file prefix.
        pw.println();
        throwable.printStackTrace(pw);
        return errors.getBuffer().toString();
    }
}
