/*
 * As a data class, two instances are equal exactly when their game values are equal.
 */
package app.model

import com.a3733.gamebox.bean.BeanGame

data class GameStartEvent(val game: BeanGame?)
