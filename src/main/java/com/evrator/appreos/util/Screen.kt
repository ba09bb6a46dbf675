/*
 * Navigation destinations; each route is the constant's own name, for example "PhonesList".
 */
package com.evrator.appreos.util

enum class Screen {
    Onboarding, Home, Manual, PhonesList, Animation, Camera;

    val route get() = name
}
