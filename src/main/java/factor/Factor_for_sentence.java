/*
 * Turns one bracketed parse string into a reordered word sequence. parse_tree_mem_allocation sizes
 * mytree from the count of '(' in parser_op_str, and parse_tree_construction then fills it with
 * labelled nodes and lowercased leaf words. Two post-order passes from node 0 follow: the first
 * gathers each verb-phrase chain's verb words into the topmost VP, and the second builds
 * op_sentence bottom-up, placing those verbs last and putting a PP before a preceding NP.
 * processing_a_line runs these steps in that order, and post_process squeezes the result's
 * spacing.
 */
package factor;

import trans.Tree;
import trans.treend.TreeNode;

public class Factor_for_sentence 
{
public Tree mytree;
/**
 * Bracketed parse input, e.g. "(S (NP (PRP I)) (VP (VBD ran)))", read character by character
 * during construction.
 */
public String parser_op_str;


/**
 * One node per '(' in the input; print_tree uses it as its upper bound.
 */
public int node_count;
public void init_data_structure()
{
 	parser_op_str="";
 	node_count=0;
}

public void parse_tree_mem_allocation()
{
	int node_count=0;
    for(int i=0;i<parser_op_str.length();i++)
	{
			if(parser_op_str.charAt(i)=='(')
			{
				node_count++;
			}			
	}
	
	// The Tree is sized at twice the node count, so it has capacity to spare beyond one slot per
	// bracket.
	mytree=new Tree(node_count*2);
	this.node_count=node_count;	
}

public void parse_tree_construction()
{
	int node_count=0;
	// Index of the node that new nodes attach to; -1 while no node exists, so the first '(' makes
	// the root, which becomes node 0.
	int Head_node_pointer=-1;
	String str;
	str="";
	
	int reading=0;
	
	char ch;
	int indp=0;
	int size=parser_op_str.length();	
	ch=parser_op_str.charAt(indp);
	indp++;
	
	
	// indp is the next character to read and i only counts iterations; the loop ends once indp
	// reaches the end of the string.
	for(int i=1;indp<size&&i<size;i++)
	{
		if(ch!='(')
			{
				reading=1;
			
				ch=parser_op_str.charAt(indp);
				indp++;
			}
			// When a pending '(' is carried over from the word loop, no character is consumed, so
			// the iteration is not counted.
			if(reading==0)
			i--;
			
			// A ')' closes the current node, and its Head becomes the attach point again.
			if(ch==')')
			{
				   	mytree.CurrentNodePointer=Head_node_pointer;
					Head_node_pointer=mytree.Node_Array[mytree.CurrentNodePointer].Head;
			}
			
			if(ch=='(')
			{			
				// The new node's index is read back from mytree.Pointer and becomes the parent of
				// any nodes opened inside it.
				mytree.Make_Node(Head_node_pointer);						
			    Head_node_pointer=mytree.Pointer;
				mytree.CurrentNodePointer=mytree.Pointer;
				node_count++;
				reading=0;
				str="";
				int loopbreak=0;
				while(loopbreak!=1)
				{
					ch=parser_op_str.charAt(indp);
					indp++;
					
					if((ch>='a'&& ch<='z')||(ch>='A'&& ch<='Z')||(ch>='0'&& ch<='9')||ch=='.'||ch=='"'||ch=='`'||ch=='!' ||ch=='%'||ch==':'||ch==';'||ch==','||ch=='?'||ch=='}'||ch=='{'||ch=='['||ch==']'||ch=='>'||ch=='<'||ch=='^'||ch=='-'||ch=='$')
					{
						str+=ch;						
					}
					// A space ends the label; the next character either starts the leaf word or is
					// the '(' of a child.
					if(ch==' ')
					{
					
						mytree.Construction(mytree.Pointer, str);
						ch=parser_op_str.charAt(indp);
						indp++;
						i++;
						String str1="";
						// the word is only read when it starts with an accepted character
						if((ch>='a'&& ch<='z')||(ch>='A'&& ch<='Z')||(ch>='0'&& ch<='9')||ch=='.'||ch=='"'||ch=='`'||ch=='!' ||ch=='%'||ch==':'||ch==';'||ch==','||ch=='?'||ch=='}'||ch=='{'||ch=='['||ch==']'||ch=='>'||ch=='<'||ch=='^'||ch=='-'||ch=='$'||ch=='\'')
						{
							while(loopbreak!=1)
							{
								if((ch>='a'&& ch<='z')||(ch>='A'&& ch<='Z')||(ch>='0'&& ch<='9')||ch=='.'||ch=='"'||ch=='`'||ch=='!' ||ch=='%'||ch==':'||ch==';'||ch==','||ch=='?'||ch=='}'||ch=='{'||ch=='['||ch==']'||ch=='>'||ch=='<'||ch=='^'||ch=='-'||ch=='$'||ch=='\'')
								{
									str1+=ch;
								}
								ch=parser_op_str.charAt(indp);
								indp++;
								i++;
								// A ')' ends a leaf: the word is stored in lowercase and the node
								// is closed here, so the outer loop only steps past that ')'.
								if(ch==')')
								{
									
									mytree.Set_Instance(mytree.Pointer, str1.toLowerCase());
									mytree.CurrentNodePointer=Head_node_pointer;
									Head_node_pointer=mytree.Node_Array[mytree.CurrentNodePointer].Head;
									loopbreak=1;
									break;
								}
								// The '(' is left in ch so the outer loop opens it as a child of
								// this node.
								if(ch=='(')
								{								
									loopbreak=1;
									break;
								}
							}
						}
						loopbreak=1;						
					}				
			}
		}
	}
}

/**
 * Children are 1-based (1..Children_No) and are visited first, so a nested VP's vpstring is
 * complete before its parent reads it.
 */
public void post_order_traversal(int current_node_index)
{
	int noc=mytree.Node_Array[current_node_index].Children_No;
	int parent_node=mytree.Node_Array[current_node_index].Head;
	int i;
	for(i=1;i<=noc;i++)
	{
		post_order_traversal(mytree.Node_Array[current_node_index].Children[i]);
	}
	
	String tok_pro;
	if(mytree.Node_Array[current_node_index].Instance_Data!="")
	{
		tok_pro=mytree.Node_Array[current_node_index].Instance_Data.trim();
		// The placeholder tokens "-comma-" and "-period-" become the punctuation they name.
		if(tok_pro.compareTo("-comma-")==0)
		tok_pro=",";
		if(tok_pro.compareTo("-period-")==0)
		tok_pro=".";
		mytree.Node_Array[current_node_index].Instance_Data=tok_pro;
	}
	
	
	if(mytree.Node_Array[current_node_index].Instance_Data=="")
	{
		if(mytree.Node_Array[current_node_index].Name_Data.startsWith("VP"))
		{
			// Only the topmost VP of a VP chain, the one whose parent label does not start with
			// "VP", is marked complete.
			if(mytree.Node_Array[parent_node].Name_Data.startsWith("VP")==false)
			{
					mytree.Node_Array[current_node_index].complete_vp=1;				
			}
					
			for(i=1;i<=noc;i++)
			{
				int child_index=mytree.Node_Array[current_node_index].Children[i];
				
				// Verb-tag children, "not" children and nested VPs are marked part_of_complete_vp;
				// verb words go straight into vpstring, while a nested VP passes on its gathered
				// verbs and child indices.
				if(mytree.Node_Array[child_index].Name_Data.startsWith("VP")||(verb_check(mytree.Node_Array[child_index].Name_Data)==1)||(mytree.Node_Array[child_index].Instance_Data.compareTo("not"))==0)
				{
					mytree.Node_Array[child_index].part_of_complete_vp=1;
					
					if((verb_check(mytree.Node_Array[child_index].Name_Data)==1)||(mytree.Node_Array[child_index].Instance_Data.compareTo("not"))==0)
					{								
							mytree.Node_Array[current_node_index].vpstring+=mytree.Node_Array[child_index].Instance_Data+" ";
							mytree.Node_Array[current_node_index].vp_child_index[mytree.Node_Array[current_node_index].vp_child_noc++]=child_index;
					}
					else
					{
						mytree.Node_Array[current_node_index].vpstring+=mytree.Node_Array[child_index].vpstring+" ";
						for(int j=0;j<mytree.Node_Array[child_index].vp_child_noc;j++)
						{
							mytree.Node_Array[current_node_index].vp_child_index[mytree.Node_Array[current_node_index].vp_child_noc++]=mytree.Node_Array[child_index].vp_child_index[j];
						}
					}
				}
			
			}
		}
		
	}
	
}



/**
 * Returns 1 only for an exact match with one of the verb, modal or TO tags, so for example "VBX"
 * gives 0.
 */
public int verb_check(String verb_string)
{
	if(verb_string.compareTo("VBZ")==0 || verb_string.compareTo("VBP")==0 || verb_string.compareTo("MD")==0 || verb_string.compareTo("VBN")==0 || verb_string.compareTo("VBG")==0 || verb_string.compareTo("VBD")==0 || verb_string.compareTo("VB")==0 || verb_string.compareTo("TO")==0)
	return 1;
	
	else
	return 0;


}

public void  post_order_traversal_final(int current_node_index)
{

	int noc=mytree.Node_Array[current_node_index].Children_No;
	
		int i;
		
		for(i=1;i<=noc;i++)
		{
			post_order_traversal_final(mytree.Node_Array[current_node_index].Children[i]);
		}
			
			// Leaf words outside any verb chain start op_sentence; words inside a chain get none
			// here and reach the output through vpstring.
			if(mytree.Node_Array[current_node_index].Instance_Data!=""&&mytree.Node_Array[current_node_index].part_of_complete_vp==0)
			{
			
				mytree.Node_Array[current_node_index].op_sentence=mytree.Node_Array[current_node_index].Instance_Data+" ";
			}
			if(mytree.Node_Array[current_node_index].Instance_Data=="")
			{
				if((mytree.Node_Array[current_node_index].Name_Data.startsWith("VP"))==true)
				{
					if(mytree.Node_Array[current_node_index].complete_vp==0)
					{
							for(i=1;i<=noc;i++)
							{
								int child_index=mytree.Node_Array[current_node_index].Children[i];
								// Skips only a child that both carries a verb tag and holds the
								// word "not".
								if((verb_check(mytree.Node_Array[child_index].Name_Data)==0)||(mytree.Node_Array[child_index].Instance_Data.compareTo("not"))!=0)
								mytree.Node_Array[current_node_index].op_sentence+=mytree.Node_Array[child_index].op_sentence+" ";
							}
							
					}
					else
					{
							for(i=1;i<=noc;i++)
							{
								int child_index=mytree.Node_Array[current_node_index].Children[i];
								if(((verb_check(mytree.Node_Array[child_index].Name_Data))==0)||(mytree.Node_Array[child_index].Instance_Data.compareTo("not")!=0))
								{
							
									if(i<noc)					
									{
										int next_child_index=mytree.Node_Array[current_node_index].Children[i+1];										
										// an NP followed by a PP is emitted in swapped order
										if(mytree.Node_Array[child_index].Name_Data.startsWith("NP")&&mytree.Node_Array[next_child_index].Name_Data.startsWith("PP"))
										{
											mytree.Node_Array[current_node_index].op_sentence+=mytree.Node_Array[next_child_index].op_sentence+" ";
											mytree.Node_Array[current_node_index].op_sentence+=mytree.Node_Array[child_index].op_sentence+" ";
										
									
											System.out.println(mytree.Node_Array[next_child_index].Name_Data);
											System.out.println(mytree.Node_Array[child_index].Name_Data);
											// The PP was already emitted, so the index jumps past
											// it.
											i=i+1;
										
									
										}
										else
										{
											mytree.Node_Array[current_node_index].op_sentence+=mytree.Node_Array[child_index].op_sentence+" ";
										}
									}
									else
									{
									
										mytree.Node_Array[current_node_index].op_sentence+=mytree.Node_Array[child_index].op_sentence+" ";
									}
								
								}
							}
						// The gathered verbs come last. For "(VP (VBD saw) (NP a man) (PP in the
						// park))" this gives the words "in the park", then "a man", then "saw".
						mytree.Node_Array[current_node_index].op_sentence+=mytree.Node_Array[current_node_index].vpstring+" ";
						
					
					}
				}
				else
				{
				
				
					// Other phrases keep their child order except for the same NP-then-PP swap.
					for(i=1;i<=noc;i++)
					{
					
						int child_index=mytree.Node_Array[current_node_index].Children[i];
									
						if(i<noc)					
							{
							
								
								int next_child_index=mytree.Node_Array[current_node_index].Children[i+1];
										
								if(mytree.Node_Array[child_index].Name_Data.startsWith("NP")&&mytree.Node_Array[next_child_index].Name_Data.startsWith("PP"))
								{
								
								
									mytree.Node_Array[current_node_index].op_sentence+=mytree.Node_Array[next_child_index].op_sentence+" ";
									mytree.Node_Array[current_node_index].op_sentence+=mytree.Node_Array[child_index].op_sentence+" ";
									
									
									i=i+1;
								
								}
							
								else
								{
									mytree.Node_Array[current_node_index].op_sentence+=mytree.Node_Array[child_index].op_sentence+" ";
								}
							}
							else
							{
								mytree.Node_Array[current_node_index].op_sentence+=mytree.Node_Array[child_index].op_sentence+" ";
							}
							
					}
				
				
				
				}
				
			
			}
			

}
/**
 * Splits on single spaces and rejoins the non-empty pieces with one space each, keeping a trailing
 * space; characters after the last space are not copied.
 */
public String post_process(String factored_sentence)
{
String sentence=new String();
String factor="";
char current_char;
for(int l=0;l<factored_sentence.length();l++)
{
current_char=factored_sentence.charAt(l);
if(current_char!=' ')
factor+=current_char;
else
{
	if(factor!="")
	{
		factor=factor.replace(" ","");
		sentence+=factor+" ";					
				
	}
	
	factor="";
}

}
return sentence;

}

/**
 * Dumps each node's label, word, parent, child indices and op_sentence as tab-separated rows.
 */
public void print_tree()
{
	int g;
	System.out.println("\nParse Tree:: \n");
	System.out.println("Indx\tNode_Val  Word \t \tHead \tNOC Child's \t BasicPOS \t trm_seq \t trm_str");
	System.out.println("............................................................");
	for(g=0;g<node_count;g++)
	{    	    	
		

		System.out.print(g+"\t");
		System.out.print(mytree.Node_Array[g].Name_Data+"\t");
		System.out.print(mytree.Node_Array[g].Instance_Data+"\t\t");		
		System.out.print(mytree.Node_Array[g].Head+"\t");
		System.out.print(mytree.Node_Array[g].Children_No+"\t");
		
		for(int x=1;x<=mytree.Node_Array[g].Children_No;x++)		
			System.out.print(mytree.Node_Array[g].Children[x]+",");
				
		System.out.print("\t\t\t"+ mytree.Node_Array[g].op_sentence+"\t");
			System.out.print("\n");

		
	}
	

}

/**
 * The order matters: allocation needs parser_op_str, construction needs the allocated tree, and
 * the final pass reads vpstring and the flags set by the first traversal.
 */
public String processing_a_line(String engline) {
	
	init_data_structure();	
	parser_op_str=engline;	
	parse_tree_mem_allocation();
	parse_tree_construction();
	post_order_traversal(0);
	post_order_traversal_final(0);
	
	// The root's op_sentence holds the whole reordered sentence.
	String factored_sentence=mytree.Node_Array[0].op_sentence;
	factored_sentence=post_process(factored_sentence);
	return factored_sentence;
}

}
