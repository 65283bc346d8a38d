/*
 * Callback that receives progress, a failure or a result value; ResultLiveData implements it by
 * posting Resources.
 */
package app.data.model;

public interface ResultCallback<T> {

    void onLoading(int progressDone);

    void onError(Exception e);

    void onSuccess(T data);

}
