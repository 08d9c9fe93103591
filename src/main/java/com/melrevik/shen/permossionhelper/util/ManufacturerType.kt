/*
 * Names known device vendors, with OTHERS for any vendor not listed.
 */
package com.melrevik.shen.permossionhelper.util

enum class ManufacturerType {
    HUAWEI,
    VIVO,
    OPPO,
    XIAOMI,
    MEIZU,
    SAMSUNG,
    LETV,
    SMARTISAN,
    LENOVO,
    COOLPAD,
    ZTE,
    ONEPLUS,
    OTHERS
}
