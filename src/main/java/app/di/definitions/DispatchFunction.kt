/*
 * Acts as many small callbacks in a single class: the `index` given at construction picks which
 * `when` branch `invoke` runs, so each instance always does one job. The branches declare Koin
 * modules, build and start a ripple view, configure a Json builder, map nullable DTOs into models
 * with fixed defaults, pick list keys, set image compression constraints and call string callbacks
 * with fixed tags. No state is shared between branches or calls beyond the immutable `index`. Each
 * branch casts `p1` to the type it expects, so the caller must pair each index with the matching
 * argument or the cast throws `ClassCastException`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di.definitions

import app.dto.ApplicationListInfo
import app.dto.ApplicationModel
import app.dto.AppUpdateDto
import app.dto.CaptchaDto
import app.dto.Captcha
import app.dto.IPs
import app.dto.LogInfo
import app.dto.ServerInfo
import app.dto.ServerInfoDto
import app.dto.ServicePolicyDto
import app.model.AppUpdate
import com.drabeto.app.androidview.RippleBackground
import com.drabeto.app.repo.AppRepository
import com.drabeto.app.repo.ServerRepository
import com.drabeto.app.repo.UserinfoRepository
import com.drabeto.app.repo.RepoHelper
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
import common.di.commonModule
import core.di.coreModule
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.FormatConstraint
import id.zelory.compressor.constraint.ResolutionConstraint

import android.content.Context
import android.graphics.Bitmap
import android.view.View

import kotlin.reflect.KClass

import kotlinx.serialization.json.JsonBuilder

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Single function object whose behaviour is chosen by [index].
 */
class DispatchFunction(val index: Int) : Function1<Any?, Any?> {
    /**
     * The branch is fixed by `index` and never changes after construction. Branches that only
     * configure `p1` return `Unit`, while the others return the built object or selected key. A
     * missing or mismatched argument fails at the cast, not later.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (index) {
            0 -> {
                // Koin module of the app features
                p1 as Module
                // Adding `commonModule` and `coreModule` to `includedModules` makes Koin load
                // their definitions whenever this module is loaded, so the definitions below can
                // depend on them.
                p1.includedModules.addAll(arrayOf(commonModule, coreModule))
                val factory = Kind.Factory
                val emptyList: List<KClass<*>> = emptyList()
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                // Each factory definition gives a new instance on every request. It is bound in
                // the root scope with no named qualifier and no secondary types, and
                // `DefinitionFunction(n)` is the builder Koin calls. The numbers passed to
                // `DefinitionFunction` do not follow registration order, so editing one entry
                // means matching its number, not its position.
                p1.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, SettingsViewModel::class, null, DefinitionFunction(4), factory, emptyList)))
                p1.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, UserinfoViewModel::class, null, DefinitionFunction(8), factory, emptyList)))
                p1.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, FeedbackViewModel::class, null, DefinitionFunction(9), factory, emptyList)))
                p1.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ModifyPwdViewModel::class, null, DefinitionFunction(10), factory, emptyList)))
                p1.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ForgetPwdViewModel::class, null, DefinitionFunction(11), factory, emptyList)))
                p1.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, NodeListViewModel::class, null, DefinitionFunction(12), factory, emptyList)))
                p1.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, MainViewModel::class, null, DefinitionFunction(0), factory, emptyList)))
                // Singletons differ from factories: Koin keeps one instance per container.
                // `indexPrimaryType` makes the type resolvable, and `eagerInstances` is only
                // filled when the module is marked created-at-start.
                val fact = SingleInstanceFactory(BeanDefinition(rootQualifier, RepoHelper::class, null, DefinitionFunction(1), Kind.Singleton, emptyList))
                p1.indexPrimaryType(fact)
                // When `_createdAtStart` is set, Koin builds this singleton while starting instead
                // of on first lookup. The same check repeats for every singleton below.
                if (p1._createdAtStart) {
                    p1.eagerInstances.add(fact)
                }
                // This follows the same pattern as `RepoHelper`: register the definition, then
                // queue it for eager creation only if the module asks for it.
                val fact2 = SingleInstanceFactory(BeanDefinition(rootQualifier, UserinfoRepository::class, null, DefinitionFunction(2), Kind.Singleton, emptyList))
                p1.indexPrimaryType(fact2)
                if (p1._createdAtStart) {
                    p1.eagerInstances.add(fact2)
                }
                val fact3 = SingleInstanceFactory(BeanDefinition(rootQualifier, AppRepository::class, null, DefinitionFunction(3), Kind.Singleton, emptyList))
                p1.indexPrimaryType(fact3)
                if (p1._createdAtStart) {
                    p1.eagerInstances.add(fact3)
                }
                val fact4 = SingleInstanceFactory(BeanDefinition(rootQualifier, ServerRepository::class, null, DefinitionFunction(5), Kind.Singleton, emptyList))
                p1.indexPrimaryType(fact4)
                if (p1._createdAtStart) {
                    p1.eagerInstances.add(fact4)
                }
                // The service and datasource singletons are registered like the repositories, with
                // no qualifier. A second definition of the same class would collide on the same
                // type key.
                val fact5 = SingleInstanceFactory(BeanDefinition(rootQualifier, ServerServiceImpl::class, null, DefinitionFunction(6), Kind.Singleton, emptyList))
                p1.indexPrimaryType(fact5)
                if (p1._createdAtStart) {
                    p1.eagerInstances.add(fact5)
                }
                val fact6 = SingleInstanceFactory(BeanDefinition(rootQualifier, ServerDatasource::class, null, DefinitionFunction(7), Kind.Singleton, emptyList))
                p1.indexPrimaryType(fact6)
                if (p1._createdAtStart) {
                    p1.eagerInstances.add(fact6)
                }
                return unit
            }
            1 -> {
                p1 as Context
                // The view is built from the context alone.
                val view = RippleBackground(p1)
                // `animationRunning` starts false and `rippleViews` starts as a fresh empty list
                // before `init` runs, so the start guard in branch 2 sees a stopped view.
                view.animationRunning = false
                view.rippleViews = ArrayList()
                // `init` gets the context and a null attribute set, the same as when the view is
                // created in code rather than inflated from XML.
                view.init(p1, null)
                return view
            }
            2 -> {
                p1 as RippleBackground
                // This guard stops repeated calls from restarting the animator set. The ripple
                // views are made visible before the animation starts.
                if (!p1.animationRunning) {
                    val it = p1.rippleViews.iterator()
                    while (it.hasNext()) {
                        it.next().setVisibility(View.VISIBLE)
                    }
                    // The animator set starts only after every ripple view has been made visible.
                    // The flag is set afterwards, so a second call returns without touching the
                    // animator.
                    p1.animatorSet.start()
                    p1.animationRunning = true
                    return unit
                }
                return unit
            }
// region not compiled: library part (nothing calls it)
            3 -> {
                // Looks up a serializer for the class. If there is none, an interface falls back
                // to a `PolymorphicSerializer`, and any other class yields null.
                p1 as KClass<*>
                val it = p1.serializerOrNull()
                return it ?: let {
                    if (p1.isInterface()) {
                        return@let PolymorphicSerializer(p1)
                    }
                    return@let null
                }
            }
            4 -> {
                p1 as KClass<*>
                val it = p1.serializerOrNull()
                val it2 = it ?: let {
                    if (p1.isInterface()) {
                        return@let PolymorphicSerializer(p1)
                    }
                    return@let null
                }
                // Performs the same lookup as branch 3, but a found serializer is wrapped with
                // `.nullable` so it also accepts null values. No serializer still gives null.
                return if (it2 != null) it2.nullable else null
            }
            5 -> {
                // Accepts a descriptor builder and adds no elements to it.
                p1 as ClassSerialDescriptorBuilder
                return unit
            }
// endregion not compiled
            6 -> {
                // Settings for the shared Json instance. Null properties are left out when
                // encoding, unknown keys in input are skipped, and lenient parsing accepts loosely
                // quoted input. Maps may use structured keys, default values are written out, and
                // polymorphic values carry their type under the key "#class".
                p1 as JsonBuilder
                p1.explicitNulls = false
                p1.ignoreUnknownKeys = true
                p1.isLenient = true
                p1.allowStructuredMapKeys = true
                p1.encodeDefaults = true
                p1.classDiscriminator = "#class"
                return unit
// region not compiled: library part (nothing calls it)
            }
            7 -> {
                p1 as ClassSerialDescriptorBuilder
                // Declares the JSON element kinds as named descriptor elements in a fixed order.
                // Each descriptor comes from its own `DeferredDescriptorFunction` index passed
                // through `U3.o_2`.
                p1.element("JsonPrimitive", U3.o_2(DeferredDescriptorFunction(8)))
                p1.element("JsonNull", U3.o_2(DeferredDescriptorFunction(9)))
                p1.element("JsonLiteral", U3.o_2(DeferredDescriptorFunction(10)))
                p1.element("JsonObject", U3.o_2(DeferredDescriptorFunction(11)))
                p1.element("JsonArray", U3.o_2(DeferredDescriptorFunction(12)))
                return unit
            }
            8 -> {
                p1 as Map.Entry<*, *>
                val element = p1.key as String
                val element2 = p1.value as JsonElement
                val stringBuilder = StringBuilder()
                // Writes the key quoted and escaped, then a colon, then the value's `toString`;
                // for example, key a with value 1 becomes "a":1.
                stringBuilder.printQuoted(element)
                return stringBuilder.append(':').append(element2).toString()
// endregion not compiled
            }
            9 -> {
                // Koin module of the login feature
                p1 as Module
                // The login module includes only `commonModule`, not `coreModule`.
                p1.includedModules.addAll(arrayOf(commonModule))
                val factory = Kind.Factory
                val emptyList: List<KClass<*>> = emptyList()
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                // The view models are factories and the service, datasource and repository are
                // singletons, using the same eager-start rule as branch 0.
                p1.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LoginViewModel::class, null, DefinitionFunction(16), factory, emptyList)))
                p1.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, VerifyEmailViewModel::class, null, DefinitionFunction(17), factory, emptyList)))
                val fact = SingleInstanceFactory(BeanDefinition(rootQualifier, LoginServiceImpl::class, null, DefinitionFunction(18), Kind.Singleton, emptyList))
                p1.indexPrimaryType(fact)
                if (p1._createdAtStart) {
                    p1.eagerInstances.add(fact)
                }
                val fact2 = SingleInstanceFactory(BeanDefinition(rootQualifier, LoginDatasource::class, null, DefinitionFunction(19), Kind.Singleton, emptyList))
                p1.indexPrimaryType(fact2)
                if (p1._createdAtStart) {
                    p1.eagerInstances.add(fact2)
                }
                val fact3 = SingleInstanceFactory(BeanDefinition(rootQualifier, LoginRepository::class, null, DefinitionFunction(20), Kind.Singleton, emptyList))
                p1.indexPrimaryType(fact3)
                if (p1._createdAtStart) {
                    p1.eagerInstances.add(fact3)
                }
                return unit
            }
            10 -> {
                p1 as CaptchaDto
                // A missing ttl becomes 60, and a missing uuid or blob becomes an empty string, so
                // `Captcha` never holds null.
                return Captcha(p1.ttl ?: 60, p1.uuid ?: "", p1.blob ?: "")
            }
            11 -> {
                val dto = p1 as ApplicationListInfo
                val items = dto.data
                return if (items != null) {
                    // The capacity is the source size when the source is a Collection, otherwise
                    // 10. A null data list gives an empty list, never null. appType is
                    // passed through as-is and may stay null.
                    val application = ArrayList<ApplicationModel>(if (items is Collection<*>) items.size else 10)
                    for (it in items) {
                        application.add(
                            ApplicationModel(
                                appName = it.appName ?: "",
                                packageName = it.packageName ?: "",
                                appType = it.appType,
                                jumpTo = it.jumpTo ?: "",
                                urlSchema = it.urlSchema ?: "",
                                clientOs = it.clientOs ?: "",
                                iconBase64 = it.iconBase64 ?: ""
                            )
                        )
                    }
                    application
                } else emptyList<ApplicationModel>()
            }
            12 -> {
                val dto = p1 as AppUpdateDto
                // `id` is passed through unchanged. A missing version becomes "0.0.0", missing
                // text fields become empty strings, and missing numeric flags (`stat`, `isForce`,
                // `isNew`) become 0.
                return AppUpdate(
                    dto.id,
                    dto.appType ?: "",
                    dto.appVersion ?: "0.0.0",
                    dto.appDesc ?: "",
                    dto.stat ?: 0,
                    dto.isForce ?: 0,
                    dto.srcDomain ?: "",
                    dto.downUrl ?: "",
                    dto.addTime ?: "",
                    dto.updateTime ?: "",
                    dto.appResetVersion ?: "",
                    dto.pkgUrl ?: "",
                    dto.isNew ?: 0
                )
            }
            13 -> {
                // Maps each DTO in list order. A missing id becomes -1, text fields become empty
                // strings and flags become 0. The last two arguments are always 20 and false,
                // whatever the DTO holds, so a DTO with every field null yields id -1, all empty
                // strings, all zeros, then 20 and false.
                return (p1 as List<ServerInfoDto>).map { dto ->
                    ServerInfo(
                        dto.id ?: -1,
                        dto.sn ?: "",
                        dto.mode ?: "",
                        dto.name ?: "",
                        dto.onlineTime ?: "",
                        dto.version ?: "",
                        dto.addr ?: "",
                        dto.shortName ?: "",
                        dto.port ?: "",
                        dto.addTime ?: "",
                        dto.isActive ?: 0,
                        dto.isDelete ?: 0,
                        dto.isOnline ?: 0,
                        dto.isEntry ?: 0,
                        dto.connectType ?: "",
                        20,
                        false
                    )
                }
            }
            14 -> {
                val domains = (p1 as ServicePolicyDto).myIps
                var list: List<*>?
                var access: List<*>
                // A null myIps block, a null list and an empty list all end up as an empty list.
                // Both lists passed to IPs are therefore never null.
                if (domains != null) {
                    list = domains.access
                    if (list != null) {
                        // Turning an empty list into null only sends it through the same
                        // `emptyList` fallback, so a non-empty list is kept as-is and anything
                        // else becomes empty.
                        if (list.isEmpty()) {
                            list = null
                        }
                        access = (list ?: emptyList<Any?>())
                    } else {
                        access = emptyList<Any?>()
                    }
                } else access = emptyList<Any?>()
                if (domains != null) {
                    // `forbid` gets the same normalisation as `access`, reusing `list` to hold the
                    // result.
                    list = domains.forbid
                    list = if (list != null) {
                        if (list.isEmpty()) {
                            list = null
                        }
                        (list ?: emptyList<Any?>())
                    } else emptyList<Any?>()
                } else list = emptyList<Any?>()
                @Suppress("UNCHECKED_CAST")
                return IPs(access as List<String>, list as List<String>)
            }
            15 -> {
                return (p1 as ApplicationModel).let {
                    // The key joins name and package with an underscore, so "Notes" and
                    // "org.notes" give "Notes_org.notes". Two entries with the same name and
                    // package share one key.
                    it.appName + "_" + it.packageName
                }
            }
            16 -> {
                // Returns the log entry's id as its key.
                return (p1 as LogInfo).id
            }
            17 -> {
                // Returns the server's id as its key. Servers mapped in branch 13 without an id
                // all share -1.
                return (p1 as ServerInfo).id
            }
            18 -> {
                p1 as Compression
                // The constraints are appended to the existing list, so they run after any already
                // added: the output is forced to JPEG and constrained to a 10 by 10 resolution.
                val constraints = p1.constraints
                constraints.add(FormatConstraint(Bitmap.CompressFormat.JPEG))
                constraints.add(ResolutionConstraint(10, 10))
                return unit
            }
            19 -> {
                p1 as Function1<String, Unit>
                // Branches 19 to 23 and `else` each pass one fixed tag to the callback: 19 sends
                // "app", 20 and 21 send "server", and the rest send "vpnlog".
                p1.invoke("app")
                return unit
            }
            20 -> {
                p1 as Function1<String, Unit>
                p1.invoke("server")
                return unit
            }
            21 -> {
                p1 as Function1<String, Unit>
                p1.invoke("server")
                return unit
            }
            22 -> {
                p1 as Function1<String, Unit>
                p1.invoke("vpnlog")
                return unit
            }
            23 -> {
                p1 as Function1<String, Unit>
                p1.invoke("vpnlog")
                return unit
            }
            else -> {
                // Any index not matched above lands here, including negative values, so an
                // unexpected index still sends "vpnlog" instead of failing.
                p1 as Function1<String, Unit>
                p1.invoke("vpnlog")
                return unit
            }
        }
    }
}
