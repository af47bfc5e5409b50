/*
 * Empty marker class with no fields, methods or code of its own.
 */
package fr.telrorix.ccddroidmc;

public final class CcdDroidMcApplication_ComponentTreeDeps {
}
