/*
 * Stateless marker classes used as event types; only their type carries meaning.
 */
package com.daltavia.pins_common.event

object FamilyEvent {

    class DisturbSuccess

    class SignSuccess

    class UpdateNicknameSuccess
}
