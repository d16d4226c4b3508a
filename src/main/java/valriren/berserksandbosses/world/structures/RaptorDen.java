/*
 * Declares an empty class with no fields, constructors or methods.
 */
package valriren.berserksandbosses.world.structures;

public class RaptorDen{

}
