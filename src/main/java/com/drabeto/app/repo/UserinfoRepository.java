package com.drabeto.app.repo;

import kotlinx.coroutines.flow.z_2;

import com.drabeto.app.repo.datasource.ServerDatasource;

public final class UserinfoRepository {
    public final ServerDatasource dataSource;

    public UserinfoRepository(ServerDatasource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Each call returns a new z_2; the avatar string reaches only
     * UserinfoRepository$uploadAvatar$1.
     */
    public final z_2 uploadAvatar(String avatar) {
        return new z_2(new UserinfoRepository$uploadAvatar$1(this, avatar, null));
    }

}
