/*
 * Declares key object storage addressed by key type and index bytes, with import, export under a
 * transport key id, and deletion of one object or all.
 */
package com.dralero.cpay.midsdk.dev.define;

public interface ISafeModel extends BaseInterface {
	void open();

	void close();

	void deleteObject(int keyType, byte[] index);

	void deleteAll();

	byte[] exportObject(int keyType, byte[] index, int transKeyId);

	int importObject(int keyType, byte[] index, int flag, byte[] keyInfo);
}
