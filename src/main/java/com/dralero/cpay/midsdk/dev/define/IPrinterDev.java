package com.dralero.cpay.midsdk.dev.define;

import android.graphics.Bitmap;

import com.dralero.cpay.midsdk.dev.define.printer.EnumBarCodeAlign;
import com.dralero.cpay.midsdk.dev.define.printer.EnumBarcodeType;
import com.dralero.cpay.midsdk.dev.define.printer.EnumGrayLevel;
import com.dralero.cpay.midsdk.dev.define.printer.EnumPrinterStatus;
import com.dralero.cpay.midsdk.dev.define.printer.PrintListener;
import com.dralero.cpay.midsdk.dev.define.printer.PrinterDataItem;
import com.dralero.cpay.midsdk.dev.define.printer.task.PrintTask;

import java.util.List;

public interface IPrinterDev extends BaseInterface {
	String TAG = IPrinterDev.class.getSimpleName();

	/**
	 * MSG_ codes are callback message types; the ERR_ codes from 160 to 164 are error values.
	 */
	int MSG_PRINT_FINISH = 257;
	int MSG_PRINT_NO_PAPER = 258;
	int MSG_PRINT_ERROR = 259;
	int MSG_PRINT_LOW_BATTERY = 260;

	int ERR_NO_PAPER = 160; /**< 缺纸. **/
	int ERR_OVER_HEAT = 161; /**< 过热. **/
	int ERR_OUT_OF_MEMORY = 162; /**< 内存不足. **/
	int ERR_BUSY = 163; /**< 忙. **/
	int ERR_LOW_BATTERY = 164; /**< 电量不足. **/
	
	/**
	 * Prints a task.
	 *
	 * @param task     data to be print.
	 * @param listener callback info of print.
	 */
	void print(PrintTask task, PrintListener listener);

	/**
	 * Prints a bitmap.
	 *
	 * @param bmp      input bmp
	 * @param align    alignment of the bitmap.
	 * @param listener call when printing events finished.
	 */
	void printBmp(Bitmap bmp, PrinterDataItem.Align align, PrintListener listener);

	/**
	 * Prints a task and cut page(if support).
	 *
	 * @param task     data to be print.
	 * @param cutPage  would cut the printed page while task done ? set true : set false.
	 * @param listener call when printing events finished.
	 */
	void print(PrintTask task, boolean cutPage, PrintListener listener);

	/**
	 * Let paper slip.
	 *
	 * @param height the height to slip.
	 */
	void goPaper(int height);

	/**
	 * Gets the printer status. The status will be one of the declared in
	 * {@link com.dralero.cpay.midsdk.dev.define.printer.EnumPrinterStatus}
	 *
	 * @return the printer status
	 */
	EnumPrinterStatus getPrinterStatus();

	/**
	 * Sets the printer's degree of blackness.
	 *
	 * @param level the gray level.
	 */
	void setPrintGray(EnumGrayLevel level);

	/**
	 * Prints bar code.
	 *
	 * @param encryStr      content on bar code.
	 * @param barcodeClass  type of bar code.
	 * @param printListener call when printing events finished.
	 */
	void printBarCode(String encryStr, EnumBarcodeType barcodeClass, PrintListener printListener);

	/**
	 * Prints a pre-organized text.
	 *
	 * @param dataItems data to be print.
	 * @param listener  call when printing events finished.
	 */
	void printText(List<PrinterDataItem> dataItems, PrintListener listener);

	/**
	 * prints QR code.
	 *
	 * @param encryStr
	 *            content of QR code.
	 * @param level
	 *            the level of QR code.
	 * @param align
	 *            ui alignment of qr code.
	 * @param listener call when printing events finished.
	 */
	void printQrCode(String encryStr, int level, PrinterDataItem.Align align, PrintListener listener);

	/**
	 * Prints bar code.
	 *
	 * @param message
	 *            content on bar code
	 * @param height
	 *            height of bar code, unit is pixels.
	 * @param width
	 *            width of bar code, unit is pixels.
	 * @param pos
	 *            alignment of bar code
	 * @param printListener call when printing events finished.
	 */
	@Deprecated
	void printBarCodeExtend(String message, int height, int width, EnumBarCodeAlign pos, PrintListener printListener);

	/**
	 * Barcode print.
	 *
	 * @param message
	 *            contents on bar code, hex string
	 * @param pos
	 *            alignment of bar code
	 * @param printListener
	 *            callback info.
	 */
	@Deprecated
	void printBarCodeFast(String message, EnumBarCodeAlign pos, PrintListener printListener);

	/**
	 * Prints image.
	 *
	 * @param originalX
	 *            Origin x position.
	 * @param originalY
	 *            Origin y position.
	 * @param height
	 *            bitmap height
	 * @param bitmap
	 *            bitmap for print
	 * @param printListener
	 *            callback info
	 */
	@Deprecated
	void printBmp(int originalX, int originalY, int height, Bitmap bitmap, PrintListener printListener);
}
