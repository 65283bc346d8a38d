/*
 * An immutable bundle of the post, user and profile API services plus the remote config manager,
 * all supplied through the constructor and marked non-null.
 */
package app.repository;

import androidx.annotation.NonNull;

import app.api.service.PostApi;
import app.api.service.ProfileApi;
import app.api.service.UserApi;
import app.util2.RemoteConfigManager;

/**
 * Repository依存解決クラス
 * @param postApi 投稿API
 * @param userApi ユーザーAPI
 * @param tutorialApi チュートリアルAPI
 * @param remoteConfig リモート設定マネージャ
 */
public final class RepositoryDependencies {
    @NonNull
    public final PostApi postApi;
    @NonNull
    public final UserApi userApi;
    /**
     * A ProfileApi is held under the name tutorialApi, and code using this bundle reaches the
     * profile service through this field.
     */
    @NonNull
    public final ProfileApi tutorialApi;
    @NonNull
    public final RemoteConfigManager remoteConfig;

    public RepositoryDependencies(@NonNull PostApi postApi, @NonNull UserApi userApi, @NonNull ProfileApi tutorialApi, @NonNull RemoteConfigManager remoteConfig) {
        this.postApi = postApi;
        this.userApi = userApi;
        this.tutorialApi = tutorialApi;
        this.remoteConfig = remoteConfig;
    }

}
