/*
 * Keeps an ordered list of print tasks and builds copies of such a list, optionally followed by a
 * blank feed. addTask appends only non-null tasks, and getTask reads one by index. copy builds a
 * new PrintTask holding the same task objects as the source, in the same order. When wrapping is
 * on, it then appends one StringTask made of three empty word-wrapped items.
 */
package com.dralero.cpay.midsdk.dev.define.printer.task;

import com.dralero.cpay.midsdk.dev.define.printer.PrinterDataItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PrintTask {

    /**
     * 打印任务集
     */
    private LinkedList<BasePrintTask> taskContainer = new LinkedList<>();

    /**
     * 添加打印任务
     * @param printTask 打印任务，具体可参考 {@link BitmapTask} 和 {@link StringTask}。
     */
    public boolean addTask(BasePrintTask printTask) {
        if (printTask != null) {
            taskContainer.add(printTask);
            return true;
        }
        return false;
    }

    /**
     * 获取总任务个数
     *
     * @return 段落个数
     */
    public int getTaskCounts() {
        return taskContainer.size();
    }

    /**
     * 得到指定段落的数据
     *
     * @param pos 段落下标
     * @return 指定段落的数据
     */
    public BasePrintTask getTask(int pos) {
        // An index at or past the end returns null, while a negative index reaches LinkedList.get,
        // which throws IndexOutOfBoundsException.
        if (pos < getTaskCounts()) {
            return taskContainer.get(pos);
        }
        return null;
    }

    /**
     * 复制打印任务。每次打印结束，会自动补出移动步数为3的空行。
     *
     * @param source    被打印任务。
     * @return  成功复制的新的打印实例
     */
    public static PrintTask copy(PrintTask source) {
        return copy(source, true);
    }

    /**
     * 复制打印任务。可选择性的出纸。
     *
     * @param source    被打印任务
     * @param isWrap    为 true，每次打印结束，会自动补出移动步数为 3 的空行；为 false，不补出移动的空行。
     * @return          成功复制的新的打印实例
     */
    public static PrintTask copy(PrintTask source, boolean isWrap) {
        if (source == null) {
            return null;
        }
        PrintTask result = new PrintTask();
        // An empty source yields an empty copy with no wrap lines added, even when isWrap is true.
        if (source.getTaskCounts() == 0) {
            return result;
        }

        //复制源对象内容
        for (int i = 0; i < source.getTaskCounts(); i++) {
            // The copy shares each task reference with the source, so changing a task object
            // affects both lists.
            result.addTask(source.getTask(i));
        }

        //换行
        if (isWrap) {
            List<PrinterDataItem> lineList = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                lineList.add(wrapItem());
            }
            result.addTask(new StringTask(lineList));
        }
        return result;
    }

    /**
     * Builds one blank line: an item with empty text and word wrap turned on.
     */
    private static PrinterDataItem wrapItem() {
        PrinterDataItem wrapItem = new PrinterDataItem("");
        wrapItem.setWordWrap(true);
        return wrapItem;
    }

}
