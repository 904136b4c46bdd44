/*
 * Builds each dependency-injection definition on demand: an instance holds one fixed index, and
 * Koin calls invoke with the resolving scope whenever that definition needs an object. Each branch
 * constructs one view model, repository, data source or service, and it resolves every constructor
 * argument from the same scope, so those arguments must already be registered in the container.
 */
package app.di.definitions

import com.drabeto.app.repo.AppRepository
import com.drabeto.app.repo.RepoHelper
import com.drabeto.app.repo.ServerRepository
import com.drabeto.app.repo.UserinfoRepository
import com.drabeto.app.repo.datasource.ServerDatasource
import com.drabeto.app.repo.datasource.service.ServerServiceImpl
import com.drabeto.app.ui.feedback.viewmodel.FeedbackViewModel
import com.drabeto.app.ui.forget_pwd.viewmodel.ForgetPwdViewModel
import com.drabeto.app.ui.main.viewmodel.MainViewModel
import com.drabeto.app.ui.modify_pwd.viewmodel.ModifyPwdViewModel
import com.drabeto.app.ui.nodelist.viewmodel.NodeListViewModel
import com.drabeto.app.ui.setting.viewmodel.SettingsViewModel
import com.drabeto.app.ui.userinfo.viewmodel.UserinfoViewModel
import com.drabeto.login.repo.LoginRepository
import com.drabeto.login.repo.datasource.LoginDatasource
import com.drabeto.login.repo.datasource.service.LoginServiceImpl
import com.drabeto.login.ui.email.viewmodel.VerifyEmailViewModel
import com.drabeto.login.ui.viewmodel.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The constructor call of each definition that DispatchFunction(0) and (9) register, by [index]. */
class DefinitionFunction(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each bare scope.get() infers its type from the constructor parameter it fills and resolves
     * that type from the scope. Arguments are resolved left to right, and a type with no
     * definition makes get throw before the constructor runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> MainViewModel(scope.get())
        1 -> RepoHelper()
        2 -> UserinfoRepository(scope.get())
        3 -> AppRepository()
        4 -> SettingsViewModel(scope.get(), scope.get(), scope.get())
        5 -> ServerRepository(scope.get())
        6 -> ServerServiceImpl(scope.get())
        7 -> ServerDatasource(scope.get())
        8 -> UserinfoViewModel(scope.get(), scope.get(), scope.get())
        9 -> FeedbackViewModel(scope.get(), scope.get())
        10 -> ModifyPwdViewModel(scope.get(), scope.get(), scope.get())
        11 -> ForgetPwdViewModel(scope.get(), scope.get())
        12 -> NodeListViewModel(scope.get(), scope.get())
        // The indices run 0 to 12 and 16 to 20, so 13 to 15, like any other index, reach else and
        // throw IllegalArgumentException naming the index.
        16 -> LoginViewModel(scope.get(), scope.get())
        17 -> VerifyEmailViewModel(scope.get(), scope.get())
        18 -> LoginServiceImpl(scope.get())
        19 -> LoginDatasource(scope.get())
        20 -> LoginRepository(scope.get())
        else -> throw IllegalArgumentException("No definition $index")
    }
}
