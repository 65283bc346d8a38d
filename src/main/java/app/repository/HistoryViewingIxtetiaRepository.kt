/*
 * Fetches one page of viewing history through the injected API and returns it with every entry
 * whose isHidden is true dropped.
 */
package app.repository

import app.api.service.IxtetiaHistoryApi
import jp.co.calralix.sybetix.model.gson.TopIxtetia

class HistoryViewingIxtetiaRepository(val historyViewingIxtetiaService:IxtetiaHistoryApi) {
    suspend fun getHistoryViewingIxtetia(page:Int,pageSize:Int,includeHidden: Boolean):List<TopIxtetia>{
        val result = historyViewingIxtetiaService.getIxtetiaViewHistory(page,pageSize,null,includeHidden).awaitResult()
        val list = ArrayList<TopIxtetia>()
        result.forEach {
            // The filter runs even when includeHidden is true, so a page can hold fewer than
            // pageSize entries.
            if (!it.isHidden){
                list.add(it)
            }
        }
        return list
    }
}
