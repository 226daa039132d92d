/*
 * Builds a six-node parse tree with Tree's construction calls and checks its node array: each
 * node's Head parent index, its children from Children[1] on, Children_No counting them, and root
 * Children[0] holding the -1 given to Make_Root.
 */
package trans;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TreeTest {

    @Test
    public void nodesKeepTheirHeadsAndChildrenFromIndexOne() {
        Tree tree = new Tree(6);
        tree.Make_Root(-1, "S", "");
        tree.Make_Intermidiate(0, "NP", "");
        tree.Make_Child(1, "he");
        tree.Construction(2, "PRP");
        // Make_Node adds an unnamed child, later named by Construction or filled by Set_Instance:
        // node 3 becomes VP and node 5 gets rice.
        tree.Make_Node(0);
        tree.Construction(3, "VP");
        tree.Make_Node(3, "VBZ", "eats");
        tree.Make_Node(3);
        tree.Set_Instance(5, "rice");

        assertEquals(2, tree.Node_Array[0].Children_No);
        assertEquals(-1, tree.Node_Array[0].Children[0]);
        assertEquals(1, tree.Node_Array[0].Children[1]);
        assertEquals(3, tree.Node_Array[0].Children[2]);
        assertEquals(2, tree.Node_Array[1].Children[1]);
        assertEquals(1, tree.Node_Array[2].Head);
        assertEquals("PRP", tree.Node_Array[2].Name_Data);
        assertEquals("he", tree.Node_Array[2].Instance_Data);
        assertEquals(5, tree.Node_Array[3].Children[2]);
        assertEquals("eats", tree.Node_Array[4].Instance_Data);
        assertEquals("rice", tree.Node_Array[5].Instance_Data);
        assertEquals(0, tree.HeadNodePointer);
        assertEquals(5, tree.CurrentNodePointer);
    }
}
