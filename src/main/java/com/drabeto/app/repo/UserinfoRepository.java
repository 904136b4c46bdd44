/*
 * Holds the ServerDatasource passed at construction in a public final field and adds no other
 * behaviour.
 */
package com.drabeto.app.repo;

import com.drabeto.app.repo.datasource.ServerDatasource;

public final class UserinfoRepository {
    public final ServerDatasource dataSource;

    public UserinfoRepository(ServerDatasource dataSource) {
        this.dataSource = dataSource;
    }

}
