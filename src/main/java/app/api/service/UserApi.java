/*
 * Declares the user account calls: page data, account information and settings, profile updates,
 * deletion checks and share links. Two methods name getUserInformation. One takes no arguments and
 * carries a MethodKey "userId", and the other sends the id as a "userId" argument.
 */
package app.api.service;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.annotation.MethodKey;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;

public interface UserApi {


    /**
     * Takes no arguments. Its "userId" key is declared through MethodKey instead of a parameter.
     */
    @ApiAnnotation(api = ApiFunction.getMyPageSideIxtetia)
    @MethodKey(key = "userId")
    @ApiMethod
    ParseRequest<IxtetiaPageModel> getMyPageSideIxtetia();

    /**
     * Takes no arguments and carries no ApiMethod annotation.
     */
    @ApiAnnotation(api = ApiFunction.IsCompletedBankInfo)
    ParseRequest<Boolean> isCompletedBankInfo();

    /**
     * Sends the userId and a boolean getAllRecommendSlots flag. It yields the same
     * IxtetiaPageModel type as getMyPageSideIxtetia.
     */
    @ApiAnnotation(api = ApiFunction.getMyPageSideCustomer)
    @ApiMethod
    ParseRequest<IxtetiaPageModel> getMyPageSideCustomer(@KeyedField(key = "userId") String userId,
                                                         @KeyedField(key = "getAllRecommendSlots") boolean getAllRecommendSlots);

    /**
     * Only detail is marked acceptNull = false, and reason carries no such flag.
     */
    @ApiAnnotation(api = ApiFunction.RequestDeleteAccount)
    @ApiMethod
    ParseRequest<Object> requestDeleteAccount(
            @KeyedField(key = "reason") String reason,
            @KeyedField(acceptNull = false,key = "detail") String detail);

    @MethodKey(key = "userId")
    @ApiAnnotation(api = ApiFunction.CheckoutLeftApp)
    ParseRequest<Boolean> checkoutLeftApp();

    /**
     * Shares its ApiFunction with getUserInformationById. Here "userId" is declared through
     * MethodKey, so no argument is passed.
     */
    @MethodKey(key = "userId")
    @ApiAnnotation(api = ApiFunction.getUserInformation)
    ParseRequest<HashMap<String, Object>> getUserInformation();

    @ApiAnnotation(api = ApiFunction.getUserSetting)
    ParseRequest<Object> getUserSetting();

    /**
     * Same function as getUserInformation, but the id is passed explicitly under "userId".
     */
    @ApiAnnotation(api = ApiFunction.getUserInformation)
    ParseRequest<HashMap<String, Object>> getUserInformationById(
            @KeyedField(key = "userId") String id);

    /**
     * All twelve arguments are boxed or reference types marked acceptNull = false. birthday is a
     * Date, gender an Integer, and salonImageIds a list. The call yields an IxtetiaPageModel.
     */
    @ApiAnnotation(api = ApiFunction.updateUserInformation)
    @ApiMethod
    ParseRequest<IxtetiaPageModel> updateUserInformation(
            @KeyedField(acceptNull = false,key = "username") String username,
            @KeyedField(acceptNull = false,key = "email") String email,
            @KeyedField(acceptNull = false,key = "avatarId") String avatarId,
            @KeyedField(acceptNull = false,key = "birthday") Date birthday,
            @KeyedField(acceptNull = false,key = "introduction") String introduction,
            @KeyedField(acceptNull = false,key = "gender") Integer gender,
            @KeyedField(acceptNull = false,key = "phone") String phone,
            @KeyedField(acceptNull = false,key = "fullName") String fullName,
            @KeyedField(acceptNull = false,key = "phonetic") String phonetic,
            @KeyedField(acceptNull = false,key = "isMark") Boolean isMark,
            @KeyedField(acceptNull = false,key = "shownX10PointMyPage") Boolean shownX10PointMyPage,
            @KeyedField(acceptNull = false,key = "salonImageIds") List<String> salonImageIds
    );

    @ApiAnnotation(api = ApiFunction.CheckAccountCanDelete)
    @ApiMethod
    ParseRequest<Object> checkAccountCanDelete();

    /**
     * Sends a userId under "userId" and yields the link as a String.
     */
    @ApiAnnotation(api = ApiFunction.GetDeepLinkToShare)
    @ApiMethod
    ParseRequest<String> getDeepLinkToShare(
            @KeyedField(key = "userId") String userId
    );

    /**
     * configValue is typed Object, so any value can be sent alongside the "configName" String.
     */
    @ApiAnnotation(api = ApiFunction.saveUserSetting)
    ParseRequest<Boolean> saveUserSetting(
            @KeyedField(key = "configName") String configName,
            @KeyedField(key = "configValue") Object configValue
    );

}
