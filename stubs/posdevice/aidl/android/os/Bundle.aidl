// Stand-in declaration of the framework parcelable android.os.Bundle, which Debian's aidl does not ship;
// it lets the device service's AIDL files import Bundle. No code is generated from it.
package android.os;

parcelable Bundle;
