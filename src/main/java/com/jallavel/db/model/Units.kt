/*
 * Maps each measurement unit to its localized label and parses a label back into a unit, reading
 * string resources through a Context. The two methods form a round trip under one locale, as long
 * as the labels differ: every unit except Can has its own parsing branch, and Can is the fallback,
 * so the label of any unit parses back to that unit.
 */
package com.jallavel.db.model

import android.content.Context
import com.jallavel.R

enum class Units {
    Gram,
    Ounce,
    Tablespoon,
    Teaspoon,
    Serving,
    Milliliter,
    Slice,
    Bottle,
    Boxes,
    Can,
    Container,
    Cube,
    Cup,
    FluidOunce,
    Gallon,
    ImperialGallon,
    ImperialFluidOunce,
    ImperialPint,
    ImperialQuart,
    Kilogram,
    Liter,
    Microgram,
    Milligram;

    companion object {
        /**
         * The when names every constant except Ounce, so Ounce is the only value that reaches
         * else; for example Units.Ounce returns the R.string.Ounce text.
         */
        fun getUnitsValue(units: Units, context: Context): String {
            return when (units) {
                Bottle -> context.getString(R.string.bottle)
                Boxes -> context.getString(R.string.boxes)
                Can -> context.getString(R.string.Can)
                Container -> context.getString(R.string.Container)
                Cube -> context.getString(R.string.Cube)
                Cup -> context.getString(R.string.Cup)
                FluidOunce -> context.getString(R.string.fluid_ounce)
                Gallon -> context.getString(R.string.Gallon)
                Gram -> context.getString(R.string.gram_unit)
                ImperialGallon -> context.getString(R.string.Imperial_Gallon)
                ImperialFluidOunce -> context.getString(R.string.Imperial_Fluid_Ounce)
                ImperialPint -> context.getString(R.string.Imperial_Pint)
                ImperialQuart -> context.getString(R.string.Imperial_Quart)
                Kilogram -> context.getString(R.string.Kilogram)
                Liter -> context.getString(R.string.Liter)
                Microgram -> context.getString(R.string.Microgram)
                Milligram -> context.getString(R.string.Milligram)
                Milliliter -> context.getString(R.string.Milliliter)
                Tablespoon -> context.getString(R.string.Tablespoon)
                Teaspoon -> context.getString(R.string.Teaspoon)
                Serving -> context.getString(R.string.Serving)
                Slice -> context.getString(R.string.Slice)
                else -> context.getString(R.string.Ounce)
            }
        }

        /**
         * Branches are tried top to bottom, each calling getString until one equals the input, so
         * matching is exact and case-sensitive; if two resources ever held the same text, the
         * earlier branch would win. Can has no branch of its own: its label and any unrecognized
         * or empty string all fall through to Can.
         */
        fun getUnits(units: String, context: Context): Units {
            return when (units) {
                context.getString(R.string.bottle) -> Bottle
                context.getString(R.string.boxes) -> Boxes
                // Ounce is checked explicitly here because getUnitsValue produces its label only
                // from the fallback branch.
                context.getString(R.string.Ounce) -> Ounce
                context.getString(R.string.Milliliter) -> Milliliter
                context.getString(R.string.Milligram) -> Milligram
                context.getString(R.string.Microgram) -> Microgram
                context.getString(R.string.Liter) -> Liter
                context.getString(R.string.Kilogram) -> Kilogram
                context.getString(R.string.Imperial_Quart) -> ImperialQuart
                context.getString(R.string.Imperial_Pint) -> ImperialPint
                context.getString(R.string.Imperial_Fluid_Ounce) -> ImperialFluidOunce
                context.getString(R.string.Imperial_Gallon) -> ImperialGallon
                context.getString(R.string.Gallon) -> Gallon
                context.getString(R.string.gram_unit) -> Gram
                context.getString(R.string.fluid_ounce) -> FluidOunce
                context.getString(R.string.Cup) -> Cup
                context.getString(R.string.Cube) -> Cube
                context.getString(R.string.Container) -> Container
                context.getString(R.string.Tablespoon) -> Tablespoon
                context.getString(R.string.Teaspoon) -> Teaspoon
                context.getString(R.string.Serving) -> Serving
                context.getString(R.string.Slice) -> Slice
                else -> Can
            }
        }
    }
}
