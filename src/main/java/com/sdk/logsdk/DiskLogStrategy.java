/*
 * Appends log lines to rotating text files on a dedicated background thread. log formats the tag
 * and message into one string and posts it to WriteHandler, whose Looper belongs to a
 * HandlerThread started in the constructor. For each message the handler chooses a file through
 * getLogFile, opens it in append mode and writes the line followed by CRLF. The setters write the
 * handler's fields directly, and stop ends the thread once messages already due have been handled.
 */
package com.sdk.logsdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FilenameFilter;
import java.io.FileWriter;
import java.io.IOException;

public class DiskLogStrategy implements LogStrategy {

  @NonNull private final WriteHandler handler;
  /**
   * Kept so that stop can quit the looper that WriteHandler runs on.
   */
  private HandlerThread ht;

  public void setFolder(@NonNull String folder) {
    handler.setFolder(folder);
  }

  /** 获取上一个上传的文件路径 */
  public String getUploadFilePath() {
    // Returns the path of the file whose name carries the largest timestamp, or null when the
    // folder holds no matching file.
    return handler.getLastUploadFilePath();
  }

  /** 日志文件大小配置 */
  public void setMaxFileSize(@NonNull int maxFileSize) {
    // Compared against File.length(), so the value is in bytes.
    handler.setMaxFileSize(maxFileSize);
  }

  /**
   * Sets the file-count limit that getLogFile uses to decide between reusing a file, deleting the
   * oldest one or clearing the folder.
   */
  public void setFileCount(@NonNull int count) {
    handler.setFileCount(count);
  }

  public void stop() {
    // quitSafely still processes messages that are already due; anything sent afterwards is not
    // delivered.
    ht.quitSafely();
  }

  public DiskLogStrategy(@NonNull String folder, @NonNull int maxFileSize) {
    ht = new HandlerThread("AndroidFileLogger." + folder);
    ht.start();

    // The thread must be started first, because getLooper only returns a looper for a live thread.
    handler = new WriteHandler(ht.getLooper(), folder, maxFileSize);
  }

  @Override public void log(TLogLevel level, @Nullable String tag, @NonNull String message) {
    Utils.checkNotNull(message);

    // do nothing on the calling thread, simply pass the tag/msg to the background thread
    String tagmsg = tag + ":" + message;
    // The message's what carries the level priority and obj carries the text; handleMessage reads
    // only obj, so the level does not appear in the file.
    handler.sendMessage(handler.obtainMessage(level.getPriority(), tagmsg));
  }

  public static class WriteHandler extends Handler {

    @NonNull private String folder;
    private int maxFileSize;
    /**
     * Log files are named prefix_millis.txt, for example logs_1234.txt.
     */
    public static final String FILE_NAME_PREFIX = "logs";
    /**
     * Default limit of three files, used until setFileCount changes it.
     */
    private int fileCount = 3;

    public WriteHandler(@NonNull Looper looper, @NonNull String folder, int maxFileSize) {
      super(Utils.checkNotNull(looper));
      this.folder = Utils.checkNotNull(folder);
      this.maxFileSize = maxFileSize;
    }

    public void setFolder(@NonNull String folder) {
      this.folder = folder;
    }

    public void setMaxFileSize(@NonNull int maxFileSize) {
      this.maxFileSize = maxFileSize;
    }

    public void setFileCount(@NonNull int count) {
      this.fileCount = count;
    }

    /** 获取上一个上传的文件路径 */
    public String getLastUploadFilePath() {
      File dir = new File(folder);
      // listFiles yields null when the folder is missing or is not a directory, which falls
      // through to the null return.
      File[] filesTemp = listLogFiles(dir, FILE_NAME_PREFIX);
      if (filesTemp != null && filesTemp.length != 0) {
        return getLastFile(filesTemp).getAbsolutePath();
      }
      return null;
    }

    @SuppressWarnings("checkstyle:emptyblock") @Override public void handleMessage(@NonNull Message msg) {
      String content = (String) msg.obj;
      content += "\r\n";

      FileWriter fileWriter = null;
      // The file is chosen again for every message, so rotation is checked and the file is
      // reopened for each line.
      File logFile = getLogFile(folder, FILE_NAME_PREFIX);

      try {
        // Append mode keeps earlier lines when an existing file is reused.
        fileWriter = new FileWriter(logFile, true);

        writeLog(fileWriter, content);

        fileWriter.flush();
        fileWriter.close();
      } catch (IOException e) {
        // On a write error the line is dropped, and the writer is closed only if it was opened.
        if (fileWriter != null) {
          try {
            fileWriter.flush();
            fileWriter.close();
          } catch (IOException e1) { /* fail silently */ }
        }
      }
    }

    /** Appends the content to the writer; flushing, closing and IOException handling are left to the caller. */
    private void writeLog(@NonNull FileWriter fileWriter, @NonNull String content) throws IOException {
      Utils.checkNotNull(fileWriter);
      Utils.checkNotNull(content);
      fileWriter.append(content);
    }

    private File getLastFile(File[] fileList) {
      File lastFile = null;
      long lastModify = 0L;

      for (int i = 0; i < fileList.length; i++) {
        File myfile = fileList[i];

        String s = myfile.getName();
        // Takes the digits between the first underscore and the first dot, so logs_1234.txt gives
        // 1234; listLogFiles has already checked that this parses.
        long time = Long.parseLong(s.substring(s.indexOf("_") + 1, s.indexOf(".")));
        // Using >= lets a later entry win a tie on equal timestamps.
        if (time >= lastModify) {
          lastModify = time;
          lastFile = myfile;
        }
      }
      return lastFile;
    }

    private File getOldestFile(File[] fileList) {
      File lastFile = null;
      // Starting at Long.MAX_VALUE makes the first file a candidate; <= lets a later entry win
      // ties.
      long lastModify = Long.MAX_VALUE;

      for (int i = 0; i < fileList.length; i++) {
        File myfile = fileList[i];

        String s = myfile.getName();
        long time = Long.parseLong(s.substring(s.indexOf("_") + 1, s.indexOf(".")));

        if (time <= lastModify) {
          lastModify = time;
          lastFile = myfile;
        }
      }

      return lastFile;
    }

    /** Picks the file to write to: reuses the newest file while it is below maxFileSize, otherwise a new timestamped file;
     * when the folder is full the oldest file is deleted, and if it holds more than fileCount files all of them are deleted.
     */
    private File getLogFile(@NonNull String folderName, @NonNull String fileName) {
      Utils.checkNotNull(folderName);
      Utils.checkNotNull(fileName);

      File folder = new File(folderName);

      if (!folder.exists()) {
        // The result of mkdirs is ignored; if it fails, the listing is null and the freshly named
        // file is returned.
        folder.mkdirs();
      }

      long time = System.currentTimeMillis();

      File newFile = null;
      File[] filesTemp = listLogFiles(folder, fileName);
      // The timestamped name is built up front and used whenever no existing file is reused.
      String newFileName = String.format("%s_%s.txt", fileName, time);
      newFile = new File(folder, newFileName);

      // An empty or unreadable folder always starts a new file.
      if (filesTemp == null || filesTemp.length == 0) {
        return newFile;
      }

      try {
        // Below the limit, the newest file is reused while it is smaller than maxFileSize,
        // otherwise a new file is added; with fileCount 3, two files and a newest file of 10 bytes
        // under a 1024 limit, the 10-byte file is reused.
        if (filesTemp.length < fileCount) {
          File tempFile = getLastFile(filesTemp);

          // A file is only checked before a line is written, so it can grow past maxFileSize by up
          // to one line.
          if (tempFile.length() < maxFileSize) {
            newFile = tempFile;
          }
        } else if (filesTemp.length == fileCount) {
          File tempFile = getLastFile(filesTemp);

          if (tempFile.length() < maxFileSize) {
            newFile = tempFile;
          } else {
            File file = getOldestFile(filesTemp);
            file.delete();
          }
        } else {
          // Reached when more files exist than fileCount allows, for example after the count was
          // lowered; every file is deleted and the new name is used.
          for (int i = 0; i < filesTemp.length; i++) {
            filesTemp[i].delete();
          }
        }
      } catch (Exception e) {
        // Any unexpected error ends up here, and the freshly named file is returned.
        e.printStackTrace();
      }

      return newFile;
    }

    /** Lists only files named prefix_millis.txt, so other files in the folder are ignored. */
    private static File[] listLogFiles(File dir, final String prefix) {
      return dir.listFiles(new FilenameFilter() {
        @Override public boolean accept(File d, String name) {
          String start = prefix + "_";
          if (!name.startsWith(start) || !name.endsWith(".txt")) {
            return false;
          }
          try {
            // Dropping the four characters of ".txt" leaves the timestamp part, which must parse
            // as a long for the file to be listed.
            Long.parseLong(name.substring(start.length(), name.length() - 4));
            return true;
          } catch (NumberFormatException e) {
            return false;
          }
        }
      });
    }
  }
}
