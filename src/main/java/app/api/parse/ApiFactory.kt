/*
 * Builds a cloud-function request from an annotated method call. ApiAnnotation names the function,
 * and the parameter map collects a version entry, the current user's objectId and each KeyedField
 * argument. The map goes into a FunctionCall wrapped in DelegatingRequest. ApiMethod decides
 * whether the call carries a result type for converting its result.
 */
package app.api.parse

import app.api.annotation.ApiAnnotation
import app.api.annotation.ApiMethod
import app.api.annotation.KeyedField
import app.api.annotation.MethodKey
import app.util.CommonUtils
import com.parse.ParseUser
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

class ApiFactory {
    companion object {
        val lazyInstance = lazy { ApiFactory() }

        /*
        メソッドのアノテーションからcloud functionのパラメータを組み立て、その呼び出しを行うリクエストを返す
         */
        fun invokeApi(emptyArgs: Array<Any?>, proxy: Any?, method: Method, objects: Array<Any?>?)
                : Any {
            // A null argument array is replaced by emptyArgs, so the index lookups below never
            // touch null.
            val args = objects ?: emptyArgs
            val annotation = method.getAnnotation(ApiAnnotation::class.java)
                    ?: throw IllegalArgumentException("Method ${method.name} must be annotated.")
            // A KeyedField using the key "version" would overwrite this entry, since arguments are
            // added afterwards.
            val data = CommonUtils.createSingleMap("version", "8.1.1") as HashMap<String, Any?>
            val userAnnotation = method.getAnnotation(MethodKey::class.java)
            // The user key is written only if MethodKey is present and someone is logged in;
            // otherwise the map lacks that key.
            if (userAnnotation != null) {
                val currentUser = ParseUser.getCurrentUser()
                if (currentUser != null) {
                    data[userAnnotation.key] = currentUser.objectId
                }
            }
            method.parameterAnnotations.forEachIndexed { index, annotations ->
                annotations.forEach { annotationElement ->
                    if (annotationElement is KeyedField) {
                        // A null argument is sent as an explicit null only when acceptNull is set;
                        // otherwise its key is left out. For example, a null for key "shopId" with
                        // acceptNull false adds nothing. When two parameters share one key, the
                        // later value is kept.
                        if (args[index] == null) {
                            if (annotationElement.acceptNull) {
                                data[annotationElement.key] = args[index]
                            }
                        } else {
                            data[annotationElement.key] = args[index]
                        }
                    }
                }
            }
            val apiFunction = annotation.api
            // This path requires a generic return type. For a return type like R<List<X>> the
            // inner type is List<X>, and a return type without type arguments makes the cast
            // throw.
            return if (method.getAnnotation(ApiMethod::class.java) != null) {

                // 戻り値の型はラップされているので、戻り値では無くGenericsのタイプを抽出
                val innerType = (method.genericReturnType as ParameterizedType).actualTypeArguments[0]
                "Generic type: $innerType"

                if (innerType is ParameterizedType) {
                    // パラメータ化された型は正規化してから渡す
                    val canonicalType = com.google.gson.internal.`$Gson$Types`.canonicalize(innerType)
                    com.google.gson.internal.`$Gson$Types`.getRawType(canonicalType)
                    canonicalType.hashCode()
                    val request = FunctionCall<Any?>(apiFunction, data, canonicalType)
                    DelegatingRequest(request)
                } else {
                    val request = FunctionCall<Any?>(apiFunction, data, innerType)
                    DelegatingRequest(request)
                }
            } else {
                val request = FunctionCall<Any?>(apiFunction, data, null)
                DelegatingRequest(request)
            }
        }
    }
}
