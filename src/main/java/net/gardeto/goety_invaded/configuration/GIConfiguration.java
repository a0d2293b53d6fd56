/*
 * Defines a NeoForge ModConfigSpec holding stats for servant mobs, per-servant texture toggles,
 * and cost, cast-time and cooldown settings for spells. Two static initializers run in source
 * order against one shared builder. The first fills the "mobs" section with its "attributes" and
 * "textures" subsections. The second fills "spells" and then freezes everything into SPEC. Each
 * definition returns a ConfigValue handle stored in a public static final field, and the get
 * helper reads such a handle, falling back to its default when the file has not been loaded yet.
 */
package net.gardeto.goety_invaded.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class GIConfiguration {
    /**
     * Shared builder that tracks a stack of open sections: each push opens a nested section and
     * each pop closes the innermost one. A key's full path is therefore the stack at the moment it
     * is defined. Nothing defined after build is called at the end of the second block becomes
     * part of SPEC.
     */
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * Blank final assigned exactly once, by build at the end of the second static block. At that
     * point every key from both blocks already exists, so SPEC covers mobs and spells together.
     */
    public static final ModConfigSpec SPEC;

    //mobs
    static {
        // Opens the outer mobs section, which stays open across both the attributes and textures
        // groups. It is closed by the last pop of this block, and those pops must balance, or the
        // spells section of the next block would be nested inside mobs.
        BUILDER.push("mobs");

        //attributes
        BUILDER.push("attributes");

        //provoker_servant
        BUILDER.push("provoker_servant");

        // Assigning these static finals above their declarations is legal, because Java lets an
        // initializer assign a blank final by simple name before its declaration. The key path
        // here is mobs.attributes.provoker_servant.provoker_servant_health. The text given to
        // comment is written into the config file as plain prose and is not tied to the default
        // argument. The real default is the second argument, 24.0, and the range check rejects
        // anything below 1.0.
        PROVOKER_SERVANT_HEALTH = BUILDER.comment("The amount of health Provoker Servants have, default = 24.0")
                .defineInRange("provoker_servant_health", 24.0d, 1.0D, Double.MAX_VALUE);
        // The lower bound 0.0 allows a servant with no natural armor, and Double.MAX_VALUE as the
        // upper bound leaves the value effectively uncapped in this spec.
        PROVOKER_SERVANT_ARMOR = BUILDER.comment("The amount of natural armor points Provoker Servants have, default = 0.0")
                .defineInRange("provoker_servant_armor", 0.0d, 0.0D, Double.MAX_VALUE);
        // Same 0.0 floor as armor, so a follow range of zero passes validation.
        PROVOKER_SERVANT_FOLLOW_RANGE = BUILDER.comment("The range Provoker Servants can follow entities, default = 16.0")
                .defineInRange("provoker_servant_follow_range", 16.0d, 0.0D, Double.MAX_VALUE);
        // Defaults to 0.0 with a floor of 0.0, so the key can be left at zero without failing the
        // range check.
        PROVOKER_SERVANT_RANGED_DAMAGE = BUILDER.comment("The amount of extra ranged attack damage Provoker Servants deal, default = 0.0")
                .defineInRange("provoker_servant_ranged_damage", 0.0d, 0.0D, Double.MAX_VALUE);

        // Closes provoker_servant and returns to attributes, so the next push creates a sibling
        // rather than a child. Without this pop, basher_servant and every later key path would be
        // nested one level deeper.
        BUILDER.pop();

        //basher_servant
        BUILDER.push("basher_servant");

        BASHER_SERVANT_HEALTH = BUILDER.comment("The amount of health Basher Servants have, default = 32.0")
                .defineInRange("basher_servant_health", 32.0d, 1.0D, Double.MAX_VALUE);
        BASHER_SERVANT_ARMOR = BUILDER.comment("The amount of natural armor points Basher Servants have, default = 0.0")
                .defineInRange("basher_servant_armor", 0.0d, 0.0D, Double.MAX_VALUE);
        // Unlike the armor keys, damage has a floor of 1.0, so a configured 0 fails the range
        // check.
        BASHER_SERVANT_DAMAGE = BUILDER.comment("The amount of attack damage Basher Servants deal, default = 3.0")
                .defineInRange("basher_servant_damage", 3.0d, 1.0D, Double.MAX_VALUE);

        BUILDER.pop();

        //sorcerer_servant
        BUILDER.push("sorcerer_servant");

        SORCERER_SERVANT_HEALTH = BUILDER.comment("The amount of health Sorcerer Servants have, default = 32.0")
                .defineInRange("sorcerer_servant_health", 32.0d, 1.0D, Double.MAX_VALUE);
        SORCERER_SERVANT_ARMOR = BUILDER.comment("The amount of natural armor points Sorcerer Servants have, default = 0.0")
                .defineInRange("sorcerer_servant_armor", 0.0d, 0.0D, Double.MAX_VALUE);
        // Uses the same 0.0-to-Double.MAX_VALUE bounds as the other follow-range keys.
        SORCERER_SERVANT_FOLLOW_RANGE = BUILDER.comment("The range Sorcerer Servants can follow entities, default = 16.0")
                .defineInRange("sorcerer_servant_follow_range", 16.0d, 0.0D, Double.MAX_VALUE);

        BUILDER.pop();

        //archivist_servant
        BUILDER.push("archivist_servant");

        ARCHIVIST_SERVANT_HEALTH = BUILDER.comment("The amount of health Archivist Servants have, default = 24.0")
                .defineInRange("archivist_servant_health", 24.0d, 1.0D, Double.MAX_VALUE);
        ARCHIVIST_SERVANT_ARMOR = BUILDER.comment("The amount of natural armor points Archivist Servants have, default = 0.0")
                .defineInRange("archivist_servant_armor", 0.0d, 0.0D, Double.MAX_VALUE);
        ARCHIVIST_SERVANT_FOLLOW_RANGE = BUILDER.comment("The range Archivist Servants can follow entities, default = 16.0")
                .defineInRange("archivist_servant_follow_range", 16.0d, 0.0D, Double.MAX_VALUE);

        BUILDER.pop();

        //inquisitor_servant
        BUILDER.push("inquisitor_servant");

        // The default is 80.0 against the shared floor of 1.0. Only the default differs from the
        // other servant health keys.
        INQUISITOR_SERVANT_HEALTH = BUILDER.comment("The amount of health Inquisitor Servants have, default = 80.0")
                .defineInRange("inquisitor_servant_health", 80.0d, 1.0D, Double.MAX_VALUE);
        INQUISITOR_SERVANT_ARMOR = BUILDER.comment("The amount of natural armor points Inquisitor Servants have, default = 0.0")
                .defineInRange("inquisitor_servant_armor", 0.0d, 0.0D, Double.MAX_VALUE);
        // Damage default 10.0 with a floor of 1.0, matching the other melee damage keys in this
        // block.
        INQUISITOR_SERVANT_DAMAGE = BUILDER.comment("The amount of attack damage Inquisitor Servants deal, default = 10.0")
                .defineInRange("inquisitor_servant_damage", 10.0d, 1.0D, Double.MAX_VALUE);

        BUILDER.pop();

        //marauder_servant
        BUILDER.push("marauder_servant");

        MARAUDER_SERVANT_HEALTH = BUILDER.comment("The amount of health Marauder Servants have, default = 24.0")
                .defineInRange("marauder_servant_health", 24.0d, 1.0D, Double.MAX_VALUE);
        MARAUDER_SERVANT_ARMOR = BUILDER.comment("The amount of natural armor points Marauder Servants have, default = 0.0")
                .defineInRange("marauder_servant_armor", 0.0d, 0.0D, Double.MAX_VALUE);
        // Floor of 1.0, so this armor bonus cannot be configured to zero, unlike the natural armor
        // key just above.
        MARAUDER_SERVANT_PLATINUM_ARMOR = BUILDER.comment("The amount of extra armor Marauder Servants gain from their Platinum helmet, default = 6.0")
                .defineInRange("marauder_servant_platinum_armor", 6.0d, 1.0D, Double.MAX_VALUE);

        BUILDER.pop();

        //invoker_servant
        BUILDER.push("invoker_servant");

        // The lower bound here is 0.0, whereas the other servant health keys in this block use
        // 1.0, so a configured 0 passes validation for this key.
        INVOKER_SERVANT_HEALTH = BUILDER.comment("The amount of health Invoker Servants have, default = 250.0")
                .defineInRange("invoker_servant_health", 250.0d, 0.0D, Double.MAX_VALUE);
        INVOKER_SERVANT_ARMOR = BUILDER.comment("The amount of natural armor points Invoker Servants have, default = 0.0")
                .defineInRange("invoker_servant_armor", 0.0d, 0.0D, Double.MAX_VALUE);
        INVOKER_SERVANT_FOLLOW_RANGE = BUILDER.comment("The range Invoker Servants can follow entities, default = 16.0")
                .defineInRange("invoker_servant_follow_range", 16.0d, 0.0D, Double.MAX_VALUE);
        // Passing int arguments to defineInRange yields an Integer-typed value, which matches the
        // ConfigValue<Integer> field below. The floor of 1 means at least one servant is always
        // allowed.
        INVOKER_SERVANT_LIMIT = BUILDER.comment("Number of Invoker Servants that an individual player can have in total, default = 2")
                .defineInRange("invoker_servant_limit", 2, 1, Integer.MAX_VALUE);
        // define with a boolean default creates a boolean key with no range; its type is taken
        // from the default value.
        INVOKER_SERVANT_PRIMAL_SOUL = BUILDER.comment("Whether owned Invoker Servants drop Primal Souls, default = true")
                .define("invoker_servant_primal_soul", true);

        BUILDER.pop();

        //alchemist_servant
        BUILDER.push("alchemist_servant");

        ALCHEMIST_SERVANT_HEALTH = BUILDER.comment("The amount of health Alchemist Servants have, default = 24.0")
                .defineInRange("alchemist_servant_health", 24.0d, 1.0D, Double.MAX_VALUE);
        ALCHEMIST_SERVANT_ARMOR = BUILDER.comment("The amount of natural armor points Alchemist Servants have, default = 0.0")
                .defineInRange("alchemist_servant_armor", 0.0d, 0.0D, Double.MAX_VALUE);
        // Default 0.0 and floor 0.0, the same bounds as the other extra ranged damage key.
        ALCHEMIST_SERVANT_RANGED_DAMAGE = BUILDER.comment("The amount of extra ranged attack Alchemist Servants deal, default = 0.0")
                .defineInRange("alchemist_servant_ranged_damage", 0.0d, 0.0D, Double.MAX_VALUE);

        BUILDER.pop();

        //firecaller_servant
        BUILDER.push("firecaller_servant");

        FIRECALLER_SERVANT_HEALTH = BUILDER.comment("The amount of health Firecaller Servants have, default = 32.0")
                .defineInRange("firecaller_servant_health", 32.0d, 1.0D, Double.MAX_VALUE);
        FIRECALLER_SERVANT_ARMOR = BUILDER.comment("The amount of natural armor points Firecaller Servants have, default = 0.0")
                .defineInRange("firecaller_servant_armor", 0.0d, 0.0D, Double.MAX_VALUE);
        FIRECALLER_SERVANT_FOLLOW_RANGE = BUILDER.comment("The range Firecaller Servants can follow entities, default = 16.0")
                .defineInRange("firecaller_servant_follow_range", 16.0d, 0.0D, Double.MAX_VALUE);

        BUILDER.pop();

        //necromancer_servant
        BUILDER.push("necromancer_servant");

        NECROMANCER_SERVANT_HEALTH = BUILDER.comment("The amount of health Necromancer Servants have, default = 32.0")
                .defineInRange("necromancer_servant_health", 32.0d, 1.0D, Double.MAX_VALUE);
        NECROMANCER_SERVANT_ARMOR = BUILDER.comment("The amount of natural armor points Necromancer Servants have, default = 0.0")
                .defineInRange("necromancer_servant_armor", 0.0d, 0.0D, Double.MAX_VALUE);
        NECROMANCER_SERVANT_FOLLOW_RANGE = BUILDER.comment("The range Necromancer Servants can follow entities, default = 16.0")
                .defineInRange("necromancer_servant_follow_range", 16.0d, 0.0D, Double.MAX_VALUE);

        BUILDER.pop();

        //surrendered_servant
        BUILDER.push("surrendered_servant");

        SURRENDERED_SERVANT_HEALTH = BUILDER.comment("The amount of health Surrendered Servants have, default = 14.0")
                .defineInRange("surrendered_servant_health", 14.0d, 1.0D, Double.MAX_VALUE);
        SURRENDERED_SERVANT_ARMOR = BUILDER.comment("The amount of natural armor points Surrendered Servants have, default = 0.0")
                .defineInRange("surrendered_servant_armor", 0.0d, 0.0D, Double.MAX_VALUE);
        SURRENDERED_SERVANT_DAMAGE = BUILDER.comment("The amount of attack damage Surrendered Servants deal, default = 5.0")
                .defineInRange("surrendered_servant_damage", 5.0d, 1.0D, Double.MAX_VALUE);

        BUILDER.pop();
        // Of the two consecutive pops, the first closes surrendered_servant and this one closes
        // attributes. That leaves only mobs open, so textures becomes a sibling of attributes.
        BUILDER.pop();

        //textures
        BUILDER.push("textures");

        // Texture toggles sit flat under mobs.textures, one key per servant, rather than in
        // per-servant subsections like the attributes.
        PROVOKER_SERVANT_TEXTURE = BUILDER.comment("If Provoker Servants have custom textures, default: true")
                .define("provoker_servant_texture", true);
        BASHER_SERVANT_TEXTURE = BUILDER.comment("If Basher Servants have custom textures, default: true")
                .define("basher_servant_texture", true);
        SORCERER_SERVANT_TEXTURE = BUILDER.comment("If Sorcerer Servants have custom textures, default: true")
                .define("sorcerer_servant_texture", true);
        ARCHIVIST_SERVANT_TEXTURE = BUILDER.comment("If Archivist Servants have custom textures, default: true")
                .define("archivist_servant_texture", true);
        INQUISITOR_SERVANT_TEXTURE = BUILDER.comment("If Inquisitor Servants have custom textures, default: true")
                .define("inquisitor_servant_texture", true);
        MARAUDER_SERVANT_TEXTURE = BUILDER.comment("If Marauder Servants have custom textures, default: true")
                .define("marauder_servant_texture", true);
        INVOKER_SERVANT_TEXTURE = BUILDER.comment("If Invoker Servants have custom textures, default: true")
                .define("invoker_servant_texture", true);
        ALCHEMIST_SERVANT_TEXTURE = BUILDER.comment("If Alchemist Servants have custom textures, default: true")
                .define("alchemist_servant_texture", true);
        FIRECALLER_SERVANT_TEXTURE = BUILDER.comment("If Firecaller Servants have custom textures, default: true")
                .define("firecaller_servant_texture", true);
        NECROMANCER_SERVANT_TEXTURE = BUILDER.comment("If Necromancer Servants have custom textures, default: true")
                .define("necromancer_servant_texture", true);
        SURRENDERED_SERVANT_TEXTURE = BUILDER.comment("If Surrendered Servants have custom textures, default: true")
                .define("surrendered_servant_texture", true);

        // Closes textures.
        BUILDER.pop();
        // Closes mobs, leaving the builder with no open section before the spells block starts.
        BUILDER.pop();
    }

    //spells
    static {
        // This block runs after the mobs block because static initializers execute in source
        // order. Since the stack is empty here, spells becomes a top-level sibling of mobs.
        BUILDER.push("spells");

        //archiving_spell
        BUILDER.push("archiving_spell");

        // Spell costs are ints with a floor of 0 and no practical cap, so a free spell is allowed.
        ARCHIVING_COST = BUILDER.comment("Archiving Spell Cost, default = 30")
                .defineInRange("archiving_cost", 30, 0, Integer.MAX_VALUE);
        // Cast times are capped at 72000, while the matching cooldown just below is bounded only
        // by Integer.MAX_VALUE.
        ARCHIVING_DURATION = BUILDER.comment("Time to cast Archiving Spell, default = 50")
                .defineInRange("archiving_duration", 50, 0, 72000);
        ARCHIVING_COOLDOWN = BUILDER.comment("Archiving Spell Cooldown, default = 220")
                .defineInRange("archiving_cooldown", 220, 0, Integer.MAX_VALUE);

        // Each spell subsection is closed before the next opens, keeping every spell at the path
        // spells.<spell>.<key>.
        BUILDER.pop();

        //ashen_field_spell
        BUILDER.push("ashen_field_spell");

        ASHEN_FIELD_COST = BUILDER.comment("Ashen Field Spell Cost, default = 45")
                .defineInRange("ashen_field_cost", 45, 0, Integer.MAX_VALUE);
        ASHEN_FIELD_DURATION = BUILDER.comment("Time to cast Ashen Field Spell, default = 50")
                .defineInRange("ashen_field_duration", 50, 0, 72000);
        ASHEN_FIELD_COOLDOWN = BUILDER.comment("Ashen Field Spell Cooldown, default = 300")
                .defineInRange("ashen_field_cooldown", 300, 0, Integer.MAX_VALUE);

        BUILDER.pop();

        //magic_fire_spell
        BUILDER.push("magic_fire_spell");

        MAGIC_FIRE_COST = BUILDER.comment("Magic Fire Spell Cost, default = 20")
                .defineInRange("magic_fire_cost", 20, 0, Integer.MAX_VALUE);
        MAGIC_FIRE_DURATION = BUILDER.comment("Time to cast Magic Fire Spell, default = 60")
                .defineInRange("magic_fire_duration", 60, 0, 72000);
        MAGIC_FIRE_COOLDOWN = BUILDER.comment("Magic Fire Spell Cooldown, default = 120")
                .defineInRange("magic_fire_cooldown", 120, 0, Integer.MAX_VALUE);

        BUILDER.pop();

        //surrendering_spell
        BUILDER.push("surrendering_spell");

        SURRENDERING_COST = BUILDER.comment("Surrendering Spell Cost, default = 24")
                .defineInRange("surrendering_cost", 30, 0, Integer.MAX_VALUE);
        SURRENDERING_DURATION = BUILDER.comment("Time to cast Surrendering Spell, default = 50")
                .defineInRange("surrendering_duration", 50, 0, 72000);
        SURRENDERING_COOLDOWN = BUILDER.comment("Surrendering Spell Cooldown, default = 340")
                .defineInRange("surrendering_cooldown", 340, 0, Integer.MAX_VALUE);
        // This key shares the 0-to-72000 bounds of the duration keys, not the uncapped bound of
        // the cooldown keys.
        SURRENDERING_SUMMON_DOWN = BUILDER.comment("Surrendering Spell Summon Down, default = 340")
                .defineInRange("surrendering_summon_down", 340, 0, 72000);
        // The floor of 1 guarantees at least one Surrendered Servant per player, in the same way
        // as the invoker limit.
        SURRENDERING_LIMIT = BUILDER.comment("Number of Surrendered Servants that an individual player can have in total, default = 8")
                .defineInRange("surrendering_limit", 8, 1, Integer.MAX_VALUE);

        BUILDER.pop();

        //skull_bolt_spell
        BUILDER.push("skull_bolt_spell");

        SKULL_BOLT_COST = BUILDER.comment("Skull Bolt Spell Cost, default = 16")
                .defineInRange("skull_bolt_cost", 16, 0, Integer.MAX_VALUE);
        SKULL_BOLT_DURATION = BUILDER.comment("Time to cast Skull Bolt Spell, default = 40")
                .defineInRange("skull_bolt_duration", 40, 0, 72000);
        SKULL_BOLT_COOLDOWN = BUILDER.comment("Skull Bolt Spell Cooldown, default = 100")
                .defineInRange("skull_bolt_cooldown", 100, 0, Integer.MAX_VALUE);

        BUILDER.pop();

        //airborne_magma_spell
        BUILDER.push("airborne_magma_spell");

        AIRBORNE_MAGMA_COST = BUILDER.comment("Airborne Magma Spell Cost, default = 24")
                .defineInRange("airborne_magma_cost", 24, 0, Integer.MAX_VALUE);
        AIRBORNE_MAGMA_DURATION = BUILDER.comment("Time to cast Airborne Magma Spell, default = 60")
                .defineInRange("airborne_magma_duration", 60, 0, 72000);
        AIRBORNE_MAGMA_COOLDOWN = BUILDER.comment("Airborne Magma Spell Cooldown, default = 160")
                .defineInRange("airborne_magma_cooldown", 160, 0, Integer.MAX_VALUE);

        // The only Double key in the spells section. Its path is
        // spells.airborne_magma_spell.airborne_magma_damage, and the range check rejects values
        // below 1.0.
        AIRBORNE_MAGMA_DAMAGE = BUILDER.comment("How much base damage Flying Magma deals when directly hitting a mob, default = 12.0")
                .defineInRange("airborne_magma_damage", 12.0d, 1.0D, Double.MAX_VALUE);

        BUILDER.pop();

        // Closes spells, so every push in both blocks has a matching pop when build runs.
        BUILDER.pop();

        // Must be the final step: it captures every key defined so far across both static blocks
        // into the immutable spec.
        SPEC = BUILDER.build();
    }

    /**
     * Handles assigned by the static blocks above. Each one reads its loaded value through
     * ConfigValue.get, or through the get helper below when the file may not be loaded yet.
     */
    public static final ModConfigSpec.ConfigValue<Double> PROVOKER_SERVANT_HEALTH;
    public static final ModConfigSpec.ConfigValue<Double> PROVOKER_SERVANT_ARMOR;
    public static final ModConfigSpec.ConfigValue<Double> PROVOKER_SERVANT_FOLLOW_RANGE;
    public static final ModConfigSpec.ConfigValue<Double> PROVOKER_SERVANT_RANGED_DAMAGE;

    public static final ModConfigSpec.ConfigValue<Double> BASHER_SERVANT_HEALTH;
    public static final ModConfigSpec.ConfigValue<Double> BASHER_SERVANT_ARMOR;
    public static final ModConfigSpec.ConfigValue<Double> BASHER_SERVANT_DAMAGE;

    public static final ModConfigSpec.ConfigValue<Double> SORCERER_SERVANT_HEALTH;
    public static final ModConfigSpec.ConfigValue<Double> SORCERER_SERVANT_ARMOR;
    public static final ModConfigSpec.ConfigValue<Double> SORCERER_SERVANT_FOLLOW_RANGE;

    public static final ModConfigSpec.ConfigValue<Double> ARCHIVIST_SERVANT_HEALTH;
    public static final ModConfigSpec.ConfigValue<Double> ARCHIVIST_SERVANT_ARMOR;
    public static final ModConfigSpec.ConfigValue<Double> ARCHIVIST_SERVANT_FOLLOW_RANGE;

    public static final ModConfigSpec.ConfigValue<Double> INQUISITOR_SERVANT_HEALTH;
    public static final ModConfigSpec.ConfigValue<Double> INQUISITOR_SERVANT_ARMOR;
    public static final ModConfigSpec.ConfigValue<Double> INQUISITOR_SERVANT_DAMAGE;

    public static final ModConfigSpec.ConfigValue<Double> MARAUDER_SERVANT_HEALTH;
    public static final ModConfigSpec.ConfigValue<Double> MARAUDER_SERVANT_ARMOR;
    public static final ModConfigSpec.ConfigValue<Double> MARAUDER_SERVANT_PLATINUM_ARMOR;

    public static final ModConfigSpec.ConfigValue<Double> INVOKER_SERVANT_HEALTH;
    public static final ModConfigSpec.ConfigValue<Double> INVOKER_SERVANT_ARMOR;
    public static final ModConfigSpec.ConfigValue<Double> INVOKER_SERVANT_FOLLOW_RANGE;
    /**
     * Integer, not Double, because the limit was defined with int bounds.
     */
    public static final ModConfigSpec.ConfigValue<Integer> INVOKER_SERVANT_LIMIT;
    public static final ModConfigSpec.ConfigValue<Boolean> INVOKER_SERVANT_PRIMAL_SOUL;

    public static final ModConfigSpec.ConfigValue<Double> ALCHEMIST_SERVANT_HEALTH;
    public static final ModConfigSpec.ConfigValue<Double> ALCHEMIST_SERVANT_ARMOR;
    public static final ModConfigSpec.ConfigValue<Double> ALCHEMIST_SERVANT_RANGED_DAMAGE;

    public static final ModConfigSpec.ConfigValue<Double> FIRECALLER_SERVANT_HEALTH;
    public static final ModConfigSpec.ConfigValue<Double> FIRECALLER_SERVANT_ARMOR;
    public static final ModConfigSpec.ConfigValue<Double> FIRECALLER_SERVANT_FOLLOW_RANGE;

    public static final ModConfigSpec.ConfigValue<Double> NECROMANCER_SERVANT_HEALTH;
    public static final ModConfigSpec.ConfigValue<Double> NECROMANCER_SERVANT_ARMOR;
    public static final ModConfigSpec.ConfigValue<Double> NECROMANCER_SERVANT_FOLLOW_RANGE;

    public static final ModConfigSpec.ConfigValue<Double> SURRENDERED_SERVANT_HEALTH;
    public static final ModConfigSpec.ConfigValue<Double> SURRENDERED_SERVANT_ARMOR;
    public static final ModConfigSpec.ConfigValue<Double> SURRENDERED_SERVANT_DAMAGE;

    /**
     * One boolean toggle per servant, all defaulting to true, all under mobs.textures.
     */
    public static final ModConfigSpec.ConfigValue<Boolean> PROVOKER_SERVANT_TEXTURE;
    public static final ModConfigSpec.ConfigValue<Boolean> BASHER_SERVANT_TEXTURE;
    public static final ModConfigSpec.ConfigValue<Boolean> SORCERER_SERVANT_TEXTURE;
    public static final ModConfigSpec.ConfigValue<Boolean> ARCHIVIST_SERVANT_TEXTURE;
    public static final ModConfigSpec.ConfigValue<Boolean> INQUISITOR_SERVANT_TEXTURE;
    public static final ModConfigSpec.ConfigValue<Boolean> MARAUDER_SERVANT_TEXTURE;
    public static final ModConfigSpec.ConfigValue<Boolean> INVOKER_SERVANT_TEXTURE;
    public static final ModConfigSpec.ConfigValue<Boolean> ALCHEMIST_SERVANT_TEXTURE;
    public static final ModConfigSpec.ConfigValue<Boolean> FIRECALLER_SERVANT_TEXTURE;
    public static final ModConfigSpec.ConfigValue<Boolean> NECROMANCER_SERVANT_TEXTURE;
    public static final ModConfigSpec.ConfigValue<Boolean> SURRENDERED_SERVANT_TEXTURE;

    /**
     * Spell settings are all Integer except the magma damage field at the end.
     */
    public static final ModConfigSpec.ConfigValue<Integer> ARCHIVING_COST;
    public static final ModConfigSpec.ConfigValue<Integer> ARCHIVING_DURATION;
    public static final ModConfigSpec.ConfigValue<Integer> ARCHIVING_COOLDOWN;

    public static final ModConfigSpec.ConfigValue<Integer> ASHEN_FIELD_COST;
    public static final ModConfigSpec.ConfigValue<Integer> ASHEN_FIELD_DURATION;
    public static final ModConfigSpec.ConfigValue<Integer> ASHEN_FIELD_COOLDOWN;

    public static final ModConfigSpec.ConfigValue<Integer> MAGIC_FIRE_COST;
    public static final ModConfigSpec.ConfigValue<Integer> MAGIC_FIRE_DURATION;
    public static final ModConfigSpec.ConfigValue<Integer> MAGIC_FIRE_COOLDOWN;

    public static final ModConfigSpec.ConfigValue<Integer> SURRENDERING_COST;
    public static final ModConfigSpec.ConfigValue<Integer> SURRENDERING_DURATION;
    public static final ModConfigSpec.ConfigValue<Integer> SURRENDERING_COOLDOWN;
    public static final ModConfigSpec.ConfigValue<Integer> SURRENDERING_SUMMON_DOWN;
    public static final ModConfigSpec.ConfigValue<Integer> SURRENDERING_LIMIT;

    public static final ModConfigSpec.ConfigValue<Integer> SKULL_BOLT_COST;
    public static final ModConfigSpec.ConfigValue<Integer> SKULL_BOLT_DURATION;
    public static final ModConfigSpec.ConfigValue<Integer> SKULL_BOLT_COOLDOWN;

    public static final ModConfigSpec.ConfigValue<Integer> AIRBORNE_MAGMA_COST;
    public static final ModConfigSpec.ConfigValue<Integer> AIRBORNE_MAGMA_DURATION;
    public static final ModConfigSpec.ConfigValue<Integer> AIRBORNE_MAGMA_COOLDOWN;

    /**
     * The only Double among the spell handles, matching its definition with double bounds.
     */
    public static final ModConfigSpec.ConfigValue<Double> AIRBORNE_MAGMA_DAMAGE;

    /**
     * Generic over the handle's value type T, so callers get Double, Integer or Boolean back
     * without a cast.
     */
    public static <T> T get(ModConfigSpec.ConfigValue<T> configValue) {
        try {
            // Returns the loaded value, as already validated against its bounds by the spec.
            return configValue.get();
        } catch (IllegalStateException exception) {
            // The comparison is an exact, case-sensitive match on the message text. A null message
            // never matches, because equals is called on the literal. For example, calling
            // get(INVOKER_SERVANT_LIMIT) before loading catches an exception with exactly this
            // message and falls through to return the declared default.
            if (!"Cannot get config value before config is loaded.".equals(exception.getMessage())) {
                // Any other IllegalStateException, or the same exception type with different
                // wording, propagates unchanged, so only the not-yet-loaded case is masked.
                throw exception;
            }

            // Returns the default passed to define or defineInRange. For INVOKER_SERVANT_LIMIT
            // that is 2; for PROVOKER_SERVANT_HEALTH it is 24.0, not a player-edited value.
            return configValue.getDefault();
        }
    }
}
