/*
 * Builds a parse tree inside a fixed-size array of TreeNode, handing out slots in order through
 * Pointer, the index of the last node made. Each creation method takes the next slot, stores the
 * parent index in it and appends the new index to the parent's child list. Construction and
 * Set_Instance fill labels in later by index. HeadNodePointer marks the root and
 * CurrentNodePointer the latest node.
 */
package trans;

import trans.treend.TreeNode;

public class Tree{
    
public int Size_Of_Tree;
public TreeNode [] Node_Array;
public int Pointer;
public int HeadNodePointer;
public int CurrentNodePointer;

	public Tree(int N)
	{
		Size_Of_Tree=N;
		Pointer=-1; HeadNodePointer=-1; CurrentNodePointer=-1;

		Node_Array=new TreeNode[Size_Of_Tree];
		for(int i=0;i<Size_Of_Tree;i++)
			Node_Array[i]=new TreeNode();
	}
	//Creating a root of the tree
	public void Make_Root(int H, String str1, String str2)
	{
		Pointer++;
		// When Pointer reaches Size_Of_Tree the array is full, so only a message is printed and no
		// node is written.
		if(Pointer==Size_Of_Tree)
		{
		    System.out.println("Space not available");
		}
	    else
		{
			HeadNodePointer=Pointer;
		    CurrentNodePointer=Pointer;
		    Node_Array[Pointer].MakeNode(H,str1,str2);
		}
	}
    
	//Creating a child of node H
	//Without name_data for leaf node
	public void Make_Child(int H, String Str)
	{
		Pointer++;
		if(Pointer==Size_Of_Tree)
		{
		    System.out.println("Space not available");
		}
	    else
		{
			    			    
			Node_Array[Pointer].ChildNode(H,Str);
			// Children_No is raised before it is used as the index, so Children[0] stays -1 and
			// children sit at 1..Children_No. For example, after Make_Root and then
			// Make_Child(0,"x"), node 0 has Children_No 1 and Children[1]=1.
			Node_Array[H].Children_No++;
			Node_Array[H].Children[Node_Array[H].Children_No]=Pointer;
		 }
	}

    //creating an intermediate node
	public void Make_Intermidiate(int H, String str1, String str2)
	{
		Pointer++;
		if(Pointer==Size_Of_Tree)
	   	    System.out.println("space not available");
		else
		{
		    Node_Array[Pointer].MakeNode(H,str1,str2);
		    Node_Array[H].Children_No++;
		    Node_Array[H].Children[Node_Array[H].Children_No]=Pointer;
		}
	    CurrentNodePointer=Pointer;
	}
	
	public void Construction(int pointer, String Str)
	{
	    Node_Array[pointer].Name_Data=Str;
	}
    
	public void Set_Instance(int pointer, String Str)
	{
		Node_Array[pointer].SetInstance(Str);
	}
    
	//Creating a node  or child of a node
	public void Make_Node(int Head_node_pointer)
	{
	    Pointer++;
	    if(Pointer==Size_Of_Tree)
		   System.out.println("space not available");
	    else
		{
		   // The first slot handed out becomes the head of the tree.
		   if(Pointer==0) HeadNodePointer=Pointer;
		    Node_Array[Pointer].MakeNode(Head_node_pointer);
		    int H=Head_node_pointer;
		    // A head of -1 makes a parentless node, so no child link is recorded.
		    if(H!=-1)
		    {
		    	Node_Array[H].Children_No++;
		    	Node_Array[H].Children[Node_Array[H].Children_No]=Pointer;
		    }
		}
	     CurrentNodePointer=Pointer;
	}
   
	public void Make_Node(int Head_node_pointer, String str1, String str2)
	{
	     Pointer++;
	     if(Pointer==Size_Of_Tree)
		System.out.println("space not available");
	     else
		{
		   if(Pointer==0) HeadNodePointer=Pointer;
		   Node_Array[Pointer].MakeNode(Head_node_pointer,str1,str2);
		   int H=Head_node_pointer;
		    Node_Array[H].Children_No++;
		    Node_Array[H].Children[Node_Array[H].Children_No]=Pointer;
		}
	     CurrentNodePointer=Pointer;

	}
   
}
