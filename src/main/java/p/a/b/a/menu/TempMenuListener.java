/*
 * Callback that receives a chosen TempMenu item.
 */
package p.a.b.a.menu;

import jp.co.calralix.sybetix.model.gson.TempMenu;

public interface TempMenuListener {
    void onTempMenuSelected(TempMenu item);
}
