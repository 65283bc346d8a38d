/*
 * Declares menu calls: a bookability check on an ixtetia, reordering menus in a category, changing
 * one menu's state, reading booked menus, the ixtetia page by user, and menus grouped by category.
 * The two update calls return Object and have no ApiMethod marker. checkIxtetiaCanBook also lacks
 * the marker but returns a map.
 */
package app.api.service;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.model.gson.MenuCategory;
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;
import jp.co.calralix.sybetix.model.gson.PastMenu;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface MenuApi {
    /**
     * Returns an untyped map; deepCheck is the only option sent with the ixtetiaId.
     */
    @ApiAnnotation(api = ApiFunction.CheckIxtetiaCanBookV3)
    ParseRequest<HashMap<String, Object>> checkIxtetiaCanBook(
            @KeyedField(key = "ixtetiaId") String ixtetiaId,
            @KeyedField(key = "deepCheck") boolean deepCheck
    );

    /**
     * menuIds is an ArrayList, so the request carries its elements in list order, together with
     * categoryId.
     */
    @ApiAnnotation(api = ApiFunction.UpdatePositionMenus)
    ParseRequest<Object> updatePositionMenus(
            @KeyedField(key = "categoryId") String categoryId,
            @KeyedField(key = "menuIds") ArrayList<String> menuIds
    );

    /**
     * The Java parameter stateString is sent under the key state, as text.
     */
    @ApiAnnotation(api = ApiFunction.UpdateStatusMenu)
    ParseRequest<Object> updateMenuStatus(
            @KeyedField(key = "menuId")
            String menuId,
            @KeyedField(key = "state")
            String stateString
    );

    /**
     * Reads a list of PastMenu for one ixtetiaId.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetBookedMenu)
    ParseRequest<ArrayList<PastMenu>> getBookedMenus(
            @KeyedField(key = "ixtetiaId")
            String ixtetiaId
    );

    /**
     * Names the same getMyPageSideIxtetia function as IxtetiaApi.getMyPageSideIxtetia. Here userId
     * is an explicit argument flagged acceptNull = false instead of a MethodKey.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.getMyPageSideIxtetia)
    ParseRequest<IxtetiaPageModel> getIxtetiaPage(
            @KeyedField(key = "userId", acceptNull = false)
            String userId
    );

    /**
     * Reads a list of MenuCategory for a user, with isPreviewMode and language sent alongside
     * userId.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.getMenusByUserV2)
    ParseRequest<ArrayList<MenuCategory>> getMenusByUser(
            @KeyedField(key = "userId")
            String userId,
            @KeyedField(key = "isPreviewMode")
            boolean isPreviewMode,
            @KeyedField(key = "language")
            String language
    );
}
