package navigation

import com.drabeto.app.DrawableResources
import com.drabeto.app.StringResources

/**
 * A bottom-bar tab: its NavHost route, icons (unselected, selected) and label.
 */
class NavTarget(val destination: Destination, val icon: Int, val activeIcon: Int, val label: Int) {
    open class Destination(val route: String)

    /** A tab whose selection also tells the main view model (MainEvent.Unit). */
    class Event(route: String) : Destination(route)
}

/** The main screen's tabs, in bar order; the routes are those NavHostBuilder registers. */
val navTargets = listOf(
    NavTarget(NavTarget.Destination("Home"), DrawableResources.icon_nav_home_unselected, DrawableResources.icon_nav_home_selected, StringResources.app_home),
    NavTarget(NavTarget.Event("Log"), DrawableResources.icon_nav_log_unselected, DrawableResources.icon_nav_log_selected, StringResources.app_logs),
    NavTarget(NavTarget.Destination("App"), DrawableResources.icon_nav_app_unselected, DrawableResources.icon_nav_app_selected, StringResources.app_application),
    NavTarget(NavTarget.Destination("Mine"), DrawableResources.icon_nav_mine_unselected, DrawableResources.icon_nav_mine_selected, StringResources.app_mine),
)
