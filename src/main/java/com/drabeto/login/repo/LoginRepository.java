package com.drabeto.login.repo;

import dto.LoginRequestDto;

import com.drabeto.login.repo.datasource.LoginDatasource;

import kotlinx.coroutines.flow.z_2;

/**
 * Each method only builds a new z_2 around its request block. The repository holds no state
 * besides the data source.
 */
public final class LoginRepository {
    public final LoginDatasource dataSource;

    public LoginRepository(LoginDatasource loginDatasource) {
        this.dataSource = loginDatasource;
    }

    public final z_2 getLoginEmailCode(LoginRequestDto loginRequestDto) {
        return new z_2(new LoginRepository$getLoginEmailCode$1(this, loginRequestDto, null));
    }

    public final z_2 getUserInfo() {
        return new z_2(new LoginRepository$getUserInfo$1(this, null));
    }

    public final z_2 login(LoginRequestDto loginRequestDto) {
        return new z_2(new LoginRepository$login$1(this, loginRequestDto, null));
    }

    public final z_2 loginByAD(LoginRequestDto loginRequestDto) {
        return new z_2(new LoginRepository$loginByAD$1(this, loginRequestDto, null));
    }

    public final z_2 logout() {
        return new z_2(new LoginRepository$logout$1(this, null));
    }
}
